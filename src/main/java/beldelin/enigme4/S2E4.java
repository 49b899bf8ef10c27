/*
 * Runs a two-step puzzle on the shared game window. In step one the player must type exactly the
 * current joined letter string held by Trame, and Button1 opens a help image. A match enables
 * three buttons for step two. There the player moves a cursor over the letters and can carry the
 * selected letter along, swapping it with each neighbour it passes. After every arrow press the
 * order is compared with the target sentence, and a match ends the puzzle.
 */
package beldelin.enigme4;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;

import source.Enigme;
import source.UIEscapeGame;

public class S2E4 extends Enigme {

    /**
     * Phase: 1 while a typed answer is awaited, 2 once letters can be reordered; Enter and Button1
     * are routed by this value.
     */
    private int step;
    private Trame t = new Trame();
    private String[] curseur;
    private int posCurseur;
    /**
     * When true, each arrow press also swaps the letter from the old cursor cell into the new one;
     * Button4 toggles it.
     */
    private boolean moveLetter;
    Popup popup = new Popup();

    public S2E4() throws IOException {
        moveLetter = false;
        posCurseur = 0;
        step = 1;
    }

    @Override
    public void init() {
        UIEscapeGame.getButton1().setVisible(true);
        UIEscapeGame.getButton2().setVisible(true);
        UIEscapeGame.getButton3().setVisible(true);
        UIEscapeGame.getButton4().setVisible(true);
        UIEscapeGame.getjTextArea2().setEnabled(true);
        UIEscapeGame.getButton1().setText("Aide");
        UIEscapeGame.getButton2().setEnabled(false);
        UIEscapeGame.getButton3().setEnabled(false);
        UIEscapeGame.getButton4().setEnabled(false);

        UIEscapeGame.changerTextBouton4(" ");
        UIEscapeGame.changerTextBouton2(" ");
        UIEscapeGame.changerTextBouton3(" ");
        UIEscapeGame.getEnter().setVisible(true);
        // One listener serves all five controls and actionPerformed tells them apart by event
        // source, so finish has to remove it from each.
        UIEscapeGame.getButton1().addActionListener(this);
        UIEscapeGame.getButton2().addActionListener(this);
        UIEscapeGame.getButton3().addActionListener(this);
        UIEscapeGame.getButton4().addActionListener(this);
        UIEscapeGame.getEnter().addActionListener(this);
        UIEscapeGame.changerImage("/ressources/salle2/enigme4/matrice.png");

        UIEscapeGame.getjTextField1().setText("");
        UIEscapeGame.changerTexteArea("Lya a envoyé cette suite de lettres et nombres, elles doivent avoir une signification, vous devez les décoder !\n"+t.toString());
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == UIEscapeGame.getEnter() && step == 1) {
            checkStep1(UIEscapeGame.getjTextField1().getText());//Va servir de console
        }

        // Button1 changes role with the step: help image in step 1, reset of the letter order in
        // step 2.
        if (e.getSource() == UIEscapeGame.getButton1() && step == 1) {
            popup.setVisible(true);
        }

        if (e.getSource() == UIEscapeGame.getButton1() && step == 2) {
            reini();
        }

        // Buttons 2 and 3 stay disabled until nextStep, so these branches fire only while
        // reordering; the answer check runs after every move, even one that swaps nothing.
        if (e.getSource() == UIEscapeGame.getButton3()) {
            rightCurseur();
            checkStep2();
        }

        if (e.getSource() == UIEscapeGame.getButton2()) {
            leftCurseur();
            checkStep2();
        }
        if (e.getSource() == UIEscapeGame.getButton4()) {
            moveLetter();
        }
    }
    /**
     * The typed text must equal the joined list exactly, spaces and case included; with the
     * initial order that is "esL sommhe nots lucers".
     */
    public void checkStep1(String s) {
        if (s.equals(t.getDecode())){
            nextStep();
        } else {
            UIEscapeGame.changerTexteArea("La traduction n'est pas la bonne\n"+t.toString());
        }
    }

    public void checkStep2() {
        if (t.getDecode().equals(t.getAnswer())){
            UIEscapeGame.changerTexteArea(t.getDecode()+"\n");
            finish();
        }
    }

    /**
     * Switches to step 2: the text field becomes a read-only message, the help window is hidden,
     * and Buttons 2 to 4 are enabled with reordering labels.
     */
    public void nextStep() {
        UIEscapeGame.getjTextField1().setText("Vous avez parfaitement déchiffrer ce code, cependant les lettres ne sont pas dans le bon ordre !\nQue souhaitez vous faire?");
        UIEscapeGame.getjTextField1().setEditable(false);
        if(popup.isVisible()){popup.setVisible(false);}
        step++;
        UIEscapeGame.getButton2().setEnabled(true);
        UIEscapeGame.getButton2().setMnemonic(KeyEvent.VK_LEFT);
        UIEscapeGame.getButton3().setEnabled(true);
        UIEscapeGame.getButton4().setEnabled(true);
        UIEscapeGame.changerTextBouton1("Reinitialiser");
        UIEscapeGame.changerTextBouton2("Déplacer vers la gauche");
        UIEscapeGame.changerTextBouton3("Déplacer vers la droite");
        UIEscapeGame.changerTextBouton4("Selectionner la lettre");
        UIEscapeGame.changerTexteArea("Vous etes positionné sur la lettre : "+t.getListeDecode().get(posCurseur)+"\n"+t.getDecode());
    }

    public void afficherTrame() {
        UIEscapeGame.getjTextField1().setText(t.toString());
    }

    @Override
    public void finish() {
        UIEscapeGame.getjTextField1().setText("");
        UIEscapeGame.changerTextBouton1(" ");
        UIEscapeGame.changerTextBouton2(" ");
        UIEscapeGame.changerTextBouton3(" ");
        UIEscapeGame.changerTextBouton4(" ");
        UIEscapeGame.getjTextField1().setEditable(true);
        // Each control must lose this listener, or later puzzles using the same shared buttons
        // would still trigger this one.
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton2().removeActionListener(this);
        UIEscapeGame.getButton3().removeActionListener(this);
        UIEscapeGame.getButton4().removeActionListener(this);
        super.finish();
    }

    /**
     * Wraps from the last index to 0; lastPos is kept so carry mode swaps the letter that was
     * under the cursor. Example: carry on at index 0 of "esL...", the cursor goes to 1 and
     * toRight(0) gives "seL...", the e still under it.
     */
    public void rightCurseur() {
        int lastPos = posCurseur;
        if (posCurseur < t.getDecode().length()-1) {
            posCurseur++;
            showPosition();
        } else {
            posCurseur = 0;
            showPosition();
        }
        // showPosition runs again because the first call displayed the order before the letter
        // moved.
        if (moveLetter){
            t.toRight(lastPos);
            showPosition();
        }
    }

    /**
     * Mirror of rightCurseur: wraps from 0 to the last index, and toLeft at index 0 swaps with the
     * last cell, matching that wrap.
     */
    public void leftCurseur() {
        int lastPos = posCurseur;
        if (posCurseur > 0) {
            posCurseur--;
            showPosition();
        } else {
            posCurseur = t.getDecode().length()-1;
            showPosition();
        }
        if (moveLetter){
            t.toLeft(lastPos);
            showPosition();
        }
    }

    public void moveLetter() {
        moveLetter = !moveLetter;
        if (moveLetter){
            UIEscapeGame.changerTextBouton4("Deselectionner la lettre");
        } else {
            UIEscapeGame.changerTextBouton4("Selectionner la lettre");
        }
    }

    /**
     * A space is named in words, since a blank after the colon would be unreadable.
     */
    public void showPosition() {
        if (!(t.getListeDecode().get(posCurseur).equals(" "))) {
            UIEscapeGame.changerTexteArea("Vous etes positionné sur la lettre : " + t.getListeDecode().get(posCurseur) + "\n" + t.getDecode());
        } else {
            UIEscapeGame.changerTexteArea("Vous etes positionné sur la lettre : (espacement)\n" + t.getDecode());
        }
    }

    /**
     * A fresh Trame restores the initial scrambled order and the cursor returns to 0; the carry
     * flag keeps its value, matching Button4's current label.
     */
    public void reini () {
        t = new Trame();
        posCurseur = 0;
        showPosition();
    }
}
