/*
 * Shows the sheet-of-sentences puzzle. init clears the input field and writes the scene text. It
 * makes Enter and the first two buttons report to this object, with those two buttons as hints,
 * and blanks and disables the other two buttons. Hint clicks only replace the text area, and Enter
 * ends the puzzle through finish.
 */
package terminus;

import java.awt.event.ActionEvent;

import source.Enigme;
import source.UIEscapeGame;

public class EnigmeCaesar extends Enigme {
    @Override
    public void init() {
        UIEscapeGame.clearjTextField1();
        UIEscapeGame.changerTexteArea("Sur le bureau se trouve une feuille avec d'étranges phrases. " +
                "Peut-être cache-t-elle quelque chose ?");
        UIEscapeGame.getEnter().addActionListener(this);
        UIEscapeGame.getButton1().addActionListener(this);
        UIEscapeGame.changerTextBouton1("Aide 1");
        UIEscapeGame.getButton2().addActionListener(this);
        UIEscapeGame.changerTextBouton2("Aide 2");
        UIEscapeGame.changerTextBouton3(" ");
        UIEscapeGame.getButton3().setEnabled(false);
        UIEscapeGame.changerTextBouton4(" ");
        UIEscapeGame.getButton4().setEnabled(false);
        UIEscapeGame.changerImage("/ressources/Salle4/cesar.png");
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        if (actionEvent.getSource() == UIEscapeGame.getButton1()) {
            UIEscapeGame.changerTexteArea("Peut-être que Jules César a quelque chose à voir avec une méthode de chiffrage.");
        } else if (actionEvent.getSource() == UIEscapeGame.getButton2()) {
            UIEscapeGame.changerTexteArea("A chaque mot est associé une clé juste en dessous pour le déchiffrer.");
        } else if (actionEvent.getSource() == UIEscapeGame.getEnter()) {
            // Nothing typed in the field is checked here; Enter only leaves the puzzle.
            this.finish();
        }
    }

    @Override
    public void finish() {
        // The listeners are removed before super.finish so that later clicks on the shared buttons
        // no longer reach this puzzle.
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton2().removeActionListener(this);
        super.finish();
    }
}
