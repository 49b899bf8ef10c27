/*
 * Runs the third puzzle, which takes a typed-word answer, on the same UI and region scheme as the
 * other puzzles, but returns to a second room image. init shows the puzzle text and clears
 * tmpEnigme and tmpSalle. The arrow or button 1 then enters the room, a click on the script region
 * zooms in and arms Enter, and a matching answer calls finish to detach the listeners. The flags
 * tmpSalle, tmpEtagere and tmpEnigme decide which regions respond and when Enter is checked.
 */
package Propagation;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

import source.UIEscapeGame;

public class Enigme3 extends EnigmeText{
    /**
     * The match is exact but case-insensitive: "INTERNET" passes and "internet " with a trailing
     * space fails.
     */
    public static final String BONNE_REPONSE = "internet";

    @Override
    public void init() {
        UIEscapeGame.changerTexteArea("Enigme 3");

        UIEscapeGame.getEnter().addActionListener(this);
        UIEscapeGame.getButton1().addActionListener(this);
        UIEscapeGame.changerTextBouton1("Salle principale");
        UIEscapeGame.getButton2().addActionListener(this);
        UIEscapeGame.changerTextBouton2("Suggestions");

        UIEscapeGame.changerImage("/ressources/salle3/textenigme3.png");
        // Both flags start false, so Enter is ignored and room regions stay inactive until the
        // room is entered.
        this.tmpEnigme = false;
        this.tmpSalle = false;
        UIEscapeGame.getImage().addMouseListener(this);
    }

    @Override
    public void finish() {
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton2().removeActionListener(this);
        UIEscapeGame.getButton3().removeActionListener(this);
        UIEscapeGame.getButton4().removeActionListener(this);
        UIEscapeGame.getImage().removeMouseListener(this);
        // Every listener is detached before super.finish, including buttons 3 and 4, which init
        // never adds; removing an absent Swing listener has no effect.
        super.finish();
    }

    @Override
    public boolean bonneReponse() {
        // The success text is written before returning true, so it is already shown when
        // actionPerformed opens its dialog.
        if (UIEscapeGame.getContenuConsole().equalsIgnoreCase(BONNE_REPONSE)) {
            UIEscapeGame.changerTexteArea("Enigme r\ufffdussie!");
            return true;
        }
        return false;
    }

    @Override
    public void detectCoordinates(MouseEvent e) {
        // Regions are inclusive rectangles tested in order, and the first match wins; here the
        // script region, not the phone, is the one that arms Enter.
        if ((e.getX() >= server.bb[0]) && (e.getX() <= server.bb[2]) && (e.getY() >= server.bb[1]) && (e.getY() <= server.bb[3])&& (tmpSalle==true)) {
            UIEscapeGame.changerImage("/ressources/salle3/zoomenigme1.png");
            UIEscapeGame.changerTexteArea("enigme1 SOLVED");
        } else if((e.getX() >= script.bb[0]) && (e.getX() <= script.bb[2]) && (e.getY() >= script.bb[1]) && (e.getY() <= script.bb[3])&& (tmpSalle==true)){
            UIEscapeGame.changerImage("/ressources/salle3/zoomenigme3.png");
            UIEscapeGame.changerTexteArea("enigme3 -> Trouvez la r\ufffdponse");
            UIEscapeGame.changerTextBouton3("Th\ufffdme de l'\ufffdnigme");
            this.tmpEnigme = true;
            // Clearing tmpSalle freezes the room regions, so a stray click cannot swap out the
            // zoomed puzzle image before an answer is entered.
            this.tmpSalle = false;
        }else if((e.getX() >= codedoor.bb[0]) && (e.getX() <= codedoor.bb[2]) && (e.getY() >= codedoor.bb[1]) && (e.getY() <= codedoor.bb[3])&& (tmpSalle==true)){
            UIEscapeGame.changerTexteArea("enigme4 -> Code Porte blocked");
            JOptionPane.showMessageDialog(null, "Code de la porte bloqu\ufffd, tu as besoin de d\ufffdbloquer l'\ufffdnigme 1, 2 et 3.", "Code Door blocked!", JOptionPane.ERROR_MESSAGE);
        }else if((e.getX() >= door.bb[0]) && (e.getX() <= door.bb[2]) && (e.getY() >= door.bb[1]) && (e.getY() <= door.bb[3])&& (tmpSalle==true)){
            UIEscapeGame.changerTexteArea("enigme4 -> Door blocked");
            JOptionPane.showMessageDialog(null, "Porte bloqu\ufffde, tu as besoin de r\ufffdsoudre toutes les \ufffdnigmes", "Door blocked!", JOptionPane.ERROR_MESSAGE);
        }else if((e.getX() >= note1.bb[0]) && (e.getX() <= note1.bb[2]) && (e.getY() >= note1.bb[1]) && (e.getY() <= note1.bb[3])&& (tmpSalle==true)){
            UIEscapeGame.changerImage("/ressources/salle3/indiceEnigme4.png");
            UIEscapeGame.changerTexteArea("Les postites");
        }else if((e.getX() >= book.bb[0]) && (e.getX() <= book.bb[2]) && (e.getY() >= book.bb[1]) && (e.getY() <= book.bb[3])){
            UIEscapeGame.changerImage("/ressources/salle3/indice2Enigme4.png");
            UIEscapeGame.changerTexteArea("Les livres");
            this.tmpEtagere = true;
        }else if((e.getX() >= RGBcode.bb[0]) && (e.getX() <= RGBcode.bb[2]) && (e.getY() >= RGBcode.bb[1]) && (e.getY() <= RGBcode.bb[3])&& (tmpEtagere==true)){
            UIEscapeGame.changerImage("/ressources/salle3/pagelivre.png");
            UIEscapeGame.changerTexteArea("Exemple code RVB : \n bleu > (0,0,255) \n rouge > (255,0,0) \n noir > (0,0,0) \n orange (237, 127, 16) ...");
        }else if((e.getX() >= arrow.bb[0]) && (e.getX() <= arrow.bb[2]) && (e.getY() >= arrow.bb[1]) && (e.getY() <= arrow.bb[3])){
            this.tmpEnigme = false;
            this.tmpSalle = true;
            this.tmpEtagere = false;
            UIEscapeGame.changerTexteArea("Salle principale");
            UIEscapeGame.changerImage("/ressources/salle3/chambre2.png");
        }
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        if (actionEvent.getSource() == UIEscapeGame.getButton1()) {
            this.tmpEnigme = false;
            this.tmpSalle = true;
            this.tmpEtagere = false;
            UIEscapeGame.changerTexteArea("Salle principale");
            UIEscapeGame.changerImage("/ressources/salle3/chambre2.png");
            UIEscapeGame.changerTextBouton3("Th\ufffdme de la salle");

        } else if (actionEvent.getSource() == UIEscapeGame.getButton2()) {
            UIEscapeGame.changerTexteArea( "L'utilisateur doit trouver la r\ufffdponse \ufffd cette charade.");
        } else if ((actionEvent.getSource() == UIEscapeGame.getEnter()) && (this.tmpEnigme==true)) {
            if (this.bonneReponse()) {
                JOptionPane.showMessageDialog(null, "F\ufffdlicitations, vous avez r\ufffdsolu l'\ufffdnigme num\ufffdro 3", "Bonne r\ufffdponse", JOptionPane.INFORMATION_MESSAGE);
                this.finish();
            } else {
                JOptionPane.showMessageDialog(null, "Mauvaise r\ufffdponse, R\ufffdessayez!", "Mauvaise r\ufffdponse!", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Clicks are hit-tested at once, since there is no start phase.
        this.detectCoordinates(e);
    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent e) {

    }

    @Override
    public void mouseReleased(MouseEvent e) {

    }
}
