/*
 * Runs the bit-rearranging puzzle on a ShiftRiddle. In normal mode the four buttons rotate the
 * 16-bit key left or right, enter swap mode, or reset the key; in swap mode they pick two 4-bit
 * groups to exchange. After each change, updateText detects a solved key and updateUI relabels or
 * disables the buttons from the status field. The riddle and the status are instance fields, so
 * progress survives leaving and re-entering the puzzle.
 */
package terminus;

import java.awt.Component;
import java.awt.event.ActionEvent;

import source.Enigme;
import source.UIEscapeGame;

public class EnigmeShiftSwap extends Enigme {
    /**
     * Built once with the instance, so reset returns to KEY_START, not to the key held at an
     * earlier visit.
     */
    private ShiftRiddle riddle = new ShiftRiddle(KEY_START, KEY_SOLUTION);

    /**
     * Moves between PLAYING and SWAP. SOLVED is set only by updateText and is never left, because
     * all four buttons are disabled from then on.
     */
    private int status = STATUS_PLAYING;
    /**
     * The group (1 to 4) picked first during a swap, or 0 while no group is picked.
     */
    private int swapBuffer = 0;

    // Valeurs possible du statut.
    private static final int STATUS_PLAYING = 0;
    private static final int STATUS_SOLVED = 100;
    private static final int STATUS_SWAP = 1;

    // Mot magique ;)
    // 0 1 0 1 / 0 1 0 0 / 1 1 0 1 / 0 1 0 1
    private static final int KEY_START = 0b0101010011010101;
    // 0 1 0 1 / 0 1 1 1 / 0 0 0 1 / 0 1 0 1
    private static final int KEY_SOLUTION = 0b0101011100010101;

    @Override
    public void init() {
        UIEscapeGame.changerImage("/ressources/Salle4/ecran_shift_swap.png");

        UIEscapeGame.getEnter().addActionListener(this);
        UIEscapeGame.getButton1().addActionListener(this);
        UIEscapeGame.getButton2().addActionListener(this);
        UIEscapeGame.getButton3().addActionListener(this);
        UIEscapeGame.getButton4().addActionListener(this);

        updateText();
        updateUI();
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        if (status == STATUS_SWAP) {
            // In swap mode Enter cancels the half-made choice instead of leaving the puzzle.
            if (actionEvent.getSource() == UIEscapeGame.getEnter()) {
                swapBuffer = 0;
                status = STATUS_PLAYING;
                updateUI();
                updateText();
            } else {
                int group = 0;
                if (actionEvent.getSource() == UIEscapeGame.getButton1()) {
                    group = 1;
                } else if (actionEvent.getSource() == UIEscapeGame.getButton2()) {
                    group = 2;
                } else if (actionEvent.getSource() == UIEscapeGame.getButton3()) {
                    group = 3;
                } else if (actionEvent.getSource() == UIEscapeGame.getButton4()) {
                    group = 4;
                }
                if (group > 0) {
                    if (swapBuffer > 0) {
                        // On the second pick the stored group and this one are exchanged. For
                        // example, swapping groups 2 and 3 turns 0101 0100 1101 0101 into 0101
                        // 1101 0100 0101.
                        riddle.swap(swapBuffer, group);
                        swapBuffer = 0;
                        status = STATUS_PLAYING;
                        updateUI();
                        updateText();
                    } else {
                        // On the first pick the group is remembered and its button is disabled, so
                        // the same group cannot be chosen twice; updateUI re-enables it after the
                        // swap or the cancel.
                        swapBuffer = group;
                        ((Component) actionEvent.getSource()).setEnabled(false);
                    }
                }
            }
        } else {
            if (actionEvent.getSource() == UIEscapeGame.getButton1()) {
                riddle.shiftLeft();
                updateText();
            } else if (actionEvent.getSource() == UIEscapeGame.getButton2()) {
                riddle.shiftRight();
                updateText();
            } else if (actionEvent.getSource() == UIEscapeGame.getButton3()) {
                status = STATUS_SWAP;
                updateUI();
                updateText();
            } else if (actionEvent.getSource() == UIEscapeGame.getButton4()) {
                riddle.reset();
                updateText();
            } else if (actionEvent.getSource() == UIEscapeGame.getEnter()) {
                // Leaving happens only outside swap mode, so status is PLAYING or SOLVED when the
                // puzzle is opened again.
                this.finish();
            }
        }
    }

    private void updateText() {
        // Checked before the text is built, so a solved key gets no instruction line and the
        // success image appears at once.
        if (riddle.isSolved()) {
            status = STATUS_SOLVED;
            updateUI();
        }

        // The first line marks with X each bit that differs from the solution and shows 0 where a
        // bit matches; the second line is the current key.
        String text = riddle.toString();

        if (status == STATUS_PLAYING) {
            text += "\nArrangez la clé jusqu'à n'avoir que des 0 au dessus";
        } else if (status == STATUS_SWAP) {
            text += "\nChoisissez les 2 groupes à échanger\nCliquez sur Retour pour annuler";
        }

        UIEscapeGame.changerTexteArea(text);
    }

    private void updateUI() {
        if (status == STATUS_SOLVED) {
            UIEscapeGame.changerImage("/ressources/Salle4/ecran_shift_swap_success.png");
            UIEscapeGame.getButton1().setEnabled(false);
            UIEscapeGame.getButton2().setEnabled(false);
            UIEscapeGame.getButton3().setEnabled(false);
            UIEscapeGame.getButton4().setEnabled(false);
        } else {
            // In every unsolved state all four buttons are re-enabled, which also restores the
            // button disabled during a swap pick.
            UIEscapeGame.getButton1().setEnabled(true);
            UIEscapeGame.getButton2().setEnabled(true);
            UIEscapeGame.getButton3().setEnabled(true);
            UIEscapeGame.getButton4().setEnabled(true);
            if (status == STATUS_PLAYING) {
                UIEscapeGame.changerTextBouton1("<");
                UIEscapeGame.changerTextBouton2(">");
                UIEscapeGame.changerTextBouton3("SWAP");
                UIEscapeGame.changerTextBouton4("RESET");
            } else if (status == STATUS_SWAP) {
                UIEscapeGame.changerTextBouton1("1");
                UIEscapeGame.changerTextBouton2("2");
                UIEscapeGame.changerTextBouton3("3");
                UIEscapeGame.changerTextBouton4("4");
            }
        }
    }

    @Override
    public void finish() {
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton2().removeActionListener(this);
        UIEscapeGame.getButton3().removeActionListener(this);
        UIEscapeGame.getButton4().removeActionListener(this);
        super.finish();
    }
}
