/*
 * Password screen on the admin computer: button 1 checks the shared text field against three
 * accepted spellings of one code, button 4 shows a hint, and Enter leaves. init saves what the
 * field held before and finish puts it back, keeping the terminal's own input for the next visit.
 * A correct code stops the timer, shows the success image, sets the finished flag and finishes the
 * puzzle.
 */
package terminus;

import java.awt.event.ActionEvent;

import source.Enigme;
import source.UIEscapeGame;

public class EnigmeTerminal extends Enigme {
    /**
     * The same digits with dashes, with spaces or with no separator. The match is exact, so any
     * other spacing or surrounding blanks fail.
     */
    private static final String PASSWORD_DASH = "1762-8741-8426";
    private static final String PASSWORD_SPACE = "1762 8741 8426";
    private static final String PASSWORD_PLAIN = "176287418426";

    /**
     * Read by SalleTerminus.signal to choose between the ending and the room screen.
     */
    private boolean finished = false;

    /**
     * Starts empty, so the field is blank on the first visit.
     */
    private String bufferTerminal = "";
    private String bufferPrevious;

    @Override
    public void init() {
        UIEscapeGame.changerImage("/ressources/Salle4/ecran_fin.png");
        UIEscapeGame.changerTexteArea("Entrez le mot de passe puis cliquez sur Entrer.");

        UIEscapeGame.getEnter().addActionListener(this);
        UIEscapeGame.getButton1().setEnabled(true);
        UIEscapeGame.getButton1().addActionListener(this);
        UIEscapeGame.changerTextBouton1("Entrer");
        UIEscapeGame.getButton4().setEnabled(true);
        UIEscapeGame.getButton4().addActionListener(this);
        UIEscapeGame.changerTextBouton4("Indice");
        UIEscapeGame.changerTextBouton2(" ");
        UIEscapeGame.getButton2().setEnabled(false);
        UIEscapeGame.changerTextBouton3(" ");
        UIEscapeGame.getButton3().setEnabled(false);

        // Must be read before the next line overwrites the field.
        bufferPrevious = UIEscapeGame.getjTextField1().getText();
        UIEscapeGame.getjTextField1().setText(bufferTerminal);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        if (actionEvent.getSource() == UIEscapeGame.getButton1()) {
            String in = UIEscapeGame.getjTextField1().getText();
            if (in.equals(PASSWORD_DASH) || in.equals(PASSWORD_SPACE) || in.equals(PASSWORD_PLAIN)) {
                victory();
            } else {
                UIEscapeGame.changerTexteArea("Mot de passe incorrect.");
            }
        } else if (actionEvent.getSource() == UIEscapeGame.getButton4()) {
            UIEscapeGame.changerTexteArea("Le super admin avait une mauvaise m\ufffdmoire. Peut \ufffdtre a-t-il " +
                    "cach\ufffd des indices quelque part pour se rappeler de son mot de passe.");
        } else if (actionEvent.getSource() == UIEscapeGame.getEnter()) {
            this.finish();
        }
    }

    private void victory() {
        UIEscapeGame.getTimer().cancelTimer();
        UIEscapeGame.changerImage("/ressources/Salle4/ecran_fin_succes.png");
        UIEscapeGame.getButton1().setEnabled(false);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton4().setEnabled(false);
        UIEscapeGame.getButton4().removeActionListener(this);
        // Set before finish so that any check made during finish already sees success.
        finished = true;
        finish();
    }

    @Override
    public void finish() {
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton4().removeActionListener(this);

        // Saves the terminal input and then restores the earlier text, in that order, because both
        // share one field.
        bufferTerminal = UIEscapeGame.getjTextField1().getText();
        UIEscapeGame.getjTextField1().setText(bufferPrevious);

        super.finish();
    }

    public boolean isFinished() {
        return finished;
    }
}
