/*
 * Shows the post-it puzzle. init writes the scene text, makes Enter and the first button report to
 * this object, labels that button as the only hint, blanks and disables the other three buttons,
 * and shows the image. The hint click only rewrites the text area, and Enter ends the puzzle
 * through finish.
 */
package terminus;

import java.awt.event.ActionEvent;

import source.Enigme;
import source.UIEscapeGame;

public class EnigmeSawtooth extends Enigme {
    @Override
    public void init() {
        UIEscapeGame.changerTexteArea("Devant vous se trouve un post-it avec un texte bizarre. Peut-être cache-t-il quelque chose ?");
        UIEscapeGame.getEnter().addActionListener(this);
        UIEscapeGame.getButton1().setEnabled(true);
        UIEscapeGame.changerTextBouton1("Indice");
        UIEscapeGame.getButton1().addActionListener(this);
        UIEscapeGame.changerTextBouton2(" ");
        UIEscapeGame.getButton2().setEnabled(false);
        UIEscapeGame.changerTextBouton3(" ");
        UIEscapeGame.getButton3().setEnabled(false);
        UIEscapeGame.changerTextBouton4(" ");
        UIEscapeGame.getButton4().setEnabled(false);
        UIEscapeGame.changerImage("/ressources/Salle4/PostIt.jpg");
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        if (actionEvent.getSource() == UIEscapeGame.getButton1()) {
            UIEscapeGame.changerTexteArea("Il y a une très forte allusion aux scies, peut-être cela a-t-il quelque chose à voir avec la manière de déchiffrer le message.");
        } else if (actionEvent.getSource() == UIEscapeGame.getEnter()) {
            // Nothing typed is checked; Enter only returns control.
            this.finish();
        }
    }

    @Override
    public void finish() {
        // The listeners are detached before super.finish so that stray clicks cannot re-trigger
        // this puzzle.
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton2().removeActionListener(this);
        super.finish();
    }
}
