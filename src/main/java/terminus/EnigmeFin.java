/*
 * Plays the ending sequence, loaded from two resource files in a constructor that can throw I/O
 * exceptions. init stops the game timer before the transition starts, and finish exits the JVM
 * with status 0.
 */
package terminus;

import java.io.FileNotFoundException;
import java.io.IOException;

import source.EnigmeTransition;
import source.TransitionData;
import source.UIEscapeGame;

public class EnigmeFin extends EnigmeTransition {
    public EnigmeFin() throws FileNotFoundException, IOException {
        super(new TransitionData("/ressources/Salle4/fin_texte.eg", "/ressources/Salle4/fin_images.eg"));
    }

    @Override
    public void init() {
        UIEscapeGame.getTimer().cancelTimer();
        super.init();
    }

    @Override
    public void finish() {
        System.exit(0);
    }
}
