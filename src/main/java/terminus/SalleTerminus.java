/*
 * Hub for four puzzles. setup shows the room and makes the four buttons open the post-it, sheet,
 * right-screen and terminal puzzles, with Enter disabled. A click detaches the room from the
 * buttons through prepareEnigme, turns Enter into a return button and starts the chosen puzzle.
 * signal decides what comes next: the ending once the terminal is solved, otherwise the room
 * screen again.
 */
package terminus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import source.Enigme;
import source.Salle;
import source.UIEscapeGame;

public class SalleTerminus extends Salle implements ActionListener {
    static final String IMG_PATH = "/ressources/Salle4/";
    private Enigme sawtooth = new EnigmeSawtooth();
    private Enigme caesar = new EnigmeCaesar();
    private Enigme shiftswap = new EnigmeShiftSwap();
    private Enigme fin;
    private EnigmeTerminal terminal = new EnigmeTerminal();

    public SalleTerminus() {
        try {
            // This constructor reads resource files. On failure the error is printed and fin stays
            // null, which signal handles by finishing the room directly.
            fin = new EnigmeFin();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // fin is not registered with the other puzzles; it is started only from signal.
        ajouterEnigme(sawtooth);
        ajouterEnigme(caesar);
        ajouterEnigme(shiftswap);
        ajouterEnigme(terminal);
    }

    @Override
    public void init() {
        setup();
    }

    @Override
    public void signal() {
        if (terminal.isFinished()) {
            if (fin != null) {
                fin.init();
            } else {
                this.finish();
            }
        } else {
            setup();
        }
    }

    private void setup() {
        UIEscapeGame.changerImage(IMG_PATH + "salle_serveur.png");
        UIEscapeGame.changerTexteArea("Une d\ufffdsagr\ufffdable odeur de plastique chaud vous envahit les narines.\n" +
                "L'ordinateur du super admin se trouve en face, sur son bureau.");
        // Paired with prepareEnigme, which removes these listeners before each puzzle, so a click
        // inside a puzzle is not also handled by the room.
        UIEscapeGame.getButton1().addActionListener(this);
        UIEscapeGame.getButton2().addActionListener(this);
        UIEscapeGame.getButton3().addActionListener(this);
        UIEscapeGame.getButton4().addActionListener(this);
        UIEscapeGame.getButton1().setEnabled(true);
        UIEscapeGame.getButton2().setEnabled(true);
        UIEscapeGame.getButton3().setEnabled(true);
        UIEscapeGame.getButton4().setEnabled(true);
        UIEscapeGame.changerTextBouton1("Post-it");
        UIEscapeGame.changerTextBouton2("Feuille");
        UIEscapeGame.changerTextBouton3("Ecran \ufffd droite");
        UIEscapeGame.changerTextBouton4("Ordi superadmin");
        UIEscapeGame.getEnter().setEnabled(false);
    }

    private void prepareEnigme() {
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton2().removeActionListener(this);
        UIEscapeGame.getButton3().removeActionListener(this);
        UIEscapeGame.getButton4().removeActionListener(this);
        UIEscapeGame.changerTextBoutonEnter("Retour");
        UIEscapeGame.getEnter().setEnabled(true);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object eventSource = e.getSource();

        if (eventSource == UIEscapeGame.getButton1()) {
            // Called before init so that the puzzle attaches its own listeners after the room has
            // let go of the buttons.
            prepareEnigme();
            sawtooth.init();
        } else if (eventSource == UIEscapeGame.getButton2()) {
            prepareEnigme();
            caesar.init();
        } else if (eventSource == UIEscapeGame.getButton3()) {
            prepareEnigme();
            shiftswap.init();
        } else if (eventSource == UIEscapeGame.getButton4()) {
            prepareEnigme();
            terminal.init();
        }
    }

}
