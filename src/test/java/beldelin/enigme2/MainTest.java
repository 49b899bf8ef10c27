/*
 * Starts riddle S2E2 alone through its Main and checks its first screen: the request text, Lya's
 * computer image, button 1 labelled for switching computer, and button 3 disabled.
 */
package beldelin.enigme2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import source.Jeu;
import source.UIEscapeGame;

class MainTest {

    @Test
    void leLanceurOuvreS2E2SurLOrdinateurDeLya() {
        Main.main(new String[0]);

        assertTrue(Jeu.texte().startsWith("J'ai besoin de me connecter au r"), Jeu.texte());
        assertTrue(Jeu.image().endsWith("/salle2/enigme2/Ordi0.png"), Jeu.image());
        assertEquals("Changer ordinateur", UIEscapeGame.getButton1().getText());
        assertFalse(UIEscapeGame.getButton3().isEnabled());
    }
}
