/*
 * Starts the full game through its Main and checks the first screen of room 1, the countdown, and
 * where the window lands.
 */
package source;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void leJeuSOuvreSurLeDebutDeLaSalle1EtLeCompteARebours() throws Exception {
        Main.main(new String[0]);

        assertEquals(Jeu.textes("/ressources/Salle1/enigme1/egFiles/dialogue.eg").get(0), Jeu.texte());
        // Accepts the first reading or one taken a few seconds later, from 00:59:50 to 00:59:59.
        assertTrue(Jeu.compteARebours().matches("01:00:00|00:59:5\\d"), Jeu.compteARebours());
        assertTrue(UIEscapeGame.getTimer().isShowing());
        // Centrée une fois sa taille connue, la fenêtre tient sur un écran assez grand.
        Window fenetre = SwingUtilities.getWindowAncestor(UIEscapeGame.getEnter());
        Rectangle ecran = fenetre.getGraphicsConfiguration().getBounds();
        // On a screen smaller than the window the bounds cannot fit, so the check is skipped
        // there.
        if (ecran.width >= fenetre.getWidth() && ecran.height >= fenetre.getHeight()) {
            assertTrue(ecran.contains(fenetre.getBounds()), fenetre.getBounds().toString());
        }
    }
}
