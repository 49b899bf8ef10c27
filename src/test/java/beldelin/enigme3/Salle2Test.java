/*
 * Starts riddle S2E3 alone through Salle2.main; button 1 stays disabled until the click at (900,
 * 450) shows the story.
 */
package beldelin.enigme3;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import source.Jeu;
import source.UIEscapeGame;

class Salle2Test {

    @Test
    void leLanceurOuvreS2E3SurSonHistoire() {
        Salle2.main(new String[0]);

        assertFalse(UIEscapeGame.getButton1().isEnabled());
        Jeu.cliquer(900, 450);
        assertTrue(Jeu.texte().startsWith("Il faut trouver une route vers le routeur 13"), Jeu.texte());
        assertTrue(UIEscapeGame.getButton1().isEnabled());
    }
}
