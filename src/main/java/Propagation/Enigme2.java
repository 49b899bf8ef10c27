/*
 * Runs the second puzzle on the same room image and UI, with the same region, flag and listener
 * scheme as the first but no start delay. init shows the puzzle text image and clears tmpEnigme
 * and tmpSalle, so clicks are hit-tested at once. Here the phone region arms answer input, while
 * the server region only shows its zoomed image. To solve it, the player uses button 1 or the
 * arrow, clicks the phone, then presses Enter with the code typed in the console.
 */
package Propagation;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

import source.UIEscapeGame;

public class Enigme2 extends EnigmeText {
    /**
     * Matched with equalsIgnoreCase like the other answers; for a string of digits, case folding
     * changes nothing, so the input must equal it exactly, with no spaces.
     */
    public static final String BONNE_REPONSE = "7777337778883388777";

    @Override
    public void init() {
        UIEscapeGame.changerTexteArea("Enigme 2");

        UIEscapeGame.getEnter().addActionListener(this);
        UIEscapeGame.getButton1().addActionListener(this);
        UIEscapeGame.changerTextBouton1("Salle principale");
        UIEscapeGame.getButton2().addActionListener(this);
        UIEscapeGame.changerTextBouton2("Suggestions");
        UIEscapeGame.changerImage("/ressources/salle3/textenigme2.png");
        // With tmpSalle false, every room region is ignored; the arrow, which has no flag gate, or
        // button 1 is the way into the room.
        this.tmpEnigme = false;
        this.tmpSalle = false;

        UIEscapeGame.getImage().addMouseListener(this);
    }

    @Override
    public void finish() {
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton2().removeActionListener(this);
        // Buttons 3 and 4 are not registered in init; Swing's removeActionListener does nothing
        // for a listener that is not attached, so these two calls have no effect unless another
        // path attached this object.
        UIEscapeGame.getButton3().removeActionListener(this);
        UIEscapeGame.getButton4().removeActionListener(this);
        UIEscapeGame.getImage().removeMouseListener(this);
        super.finish();
    }

    @Override
    public boolean bonneReponse() {
        if (UIEscapeGame.getContenuConsole().equalsIgnoreCase(BONNE_REPONSE)) {
            UIEscapeGame.changerTexteArea("Enigme r\ufffdussie!");
            return true;
        }
        return false;
    }

    @Override
    public void detectCoordinates(MouseEvent e) {
        // Regions are inclusive rectangle tests in a fixed order, and the first match wins. The
        // server branch here only shows the zoom image and leaves tmpEnigme unset, so Enter stays
        // ignored there.
        if ((e.getX() >= server.bb[0]) && (e.getX() <= server.bb[2]) && (e.getY() >= server.bb[1]) && (e.getY() <= server.bb[3])&& (tmpSalle==true)) {
            UIEscapeGame.changerImage("/ressources/salle3/zoomenigme1.png");
            UIEscapeGame.changerTexteArea("enigme1 SOLVED");
        } else if((e.getX() >= phone.bb[0]) && (e.getX() <= phone.bb[2]) && (e.getY() >= phone.bb[1]) && (e.getY() <= phone.bb[3])&& (tmpSalle==true)){
            UIEscapeGame.changerImage("/ressources/salle3/zoomenigme2.png");
            UIEscapeGame.changerTexteArea("enigme2 -> Trouvez le bon code pour d\ufffdbloquer le cadenas");
            UIEscapeGame.changerTextBouton3("Th\ufffdme de l'\ufffdnigme");
            // Arms Enter and leaves the room state; room regions ignore clicks until the arrow or
            // button 1 sets tmpSalle again.
            this.tmpEnigme = true;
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
        }else if((e.getX() >= book.bb[0]) && (e.getX() <= book.bb[2]) && (e.getY() >= book.bb[1]) && (e.getY() <= book.bb[3])&& (tmpSalle==true)){
            UIEscapeGame.changerImage("/ressources/salle3/indice2Enigme4.png");
            UIEscapeGame.changerTexteArea("Les livres");
            // Enables the RGB page branch, which is gated on tmpEtagere alone, until the arrow or
            // button 1 clears it.
            this.tmpEtagere = true;
        }else if((e.getX() >= RGBcode.bb[0]) && (e.getX() <= RGBcode.bb[2]) && (e.getY() >= RGBcode.bb[1]) && (e.getY() <= RGBcode.bb[3])&& (tmpEtagere==true)){
            UIEscapeGame.changerImage("/ressources/salle3/pagelivre.png");
            UIEscapeGame.changerTexteArea("Exemple code RVB : \n bleu > (0,0,255) \n rouge > (255,0,0) \n noir > (0,0,0) \n orange (237, 127, 16) ...");
        }else if((e.getX() >= arrow.bb[0]) && (e.getX() <= arrow.bb[2]) && (e.getY() >= arrow.bb[1]) && (e.getY() <= arrow.bb[3])){
            this.tmpEnigme = false;
            this.tmpSalle = true;
            this.tmpEtagere = false;
            UIEscapeGame.changerTexteArea("Salle principale");
            UIEscapeGame.changerImage("/ressources/salle3/chambre1.png");
        }
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        if (actionEvent.getSource() == UIEscapeGame.getButton1()) {
            this.tmpEnigme = false;
            this.tmpSalle = true;
            this.tmpEtagere = false;
            UIEscapeGame.changerTexteArea("Salle principale");
            UIEscapeGame.changerImage("/ressources/salle3/chambre1.png");
        } else if (actionEvent.getSource() == UIEscapeGame.getButton2()) {
            UIEscapeGame.changerTexteArea( "Servez-vous de l'\ufffdnigme 1.");
        } else if ((actionEvent.getSource() == UIEscapeGame.getEnter()) && (tmpEnigme==true)) {
            if (this.bonneReponse()) {
                JOptionPane.showMessageDialog(null, "F\ufffdlicitations, vous avez r\ufffdsolu l'\ufffdnigme num\ufffdro 2", "Bonne r\ufffdponse", JOptionPane.INFORMATION_MESSAGE);
                this.finish();
            } else {
                JOptionPane.showMessageDialog(null, "Mauvaise r\ufffdponse, R\ufffdessayez!", "Mauvaise r\ufffdponse!", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Every click is hit-tested directly, with no start phase to wait for.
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
