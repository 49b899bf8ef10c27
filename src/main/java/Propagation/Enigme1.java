/*
 * Runs the first puzzle of the room on the shared game UI. It shows a start image, then lets the
 * player move between the room view, zoomed views and clue images by clicking regions of the
 * image. Inherited flags drive it: tmpDepart gates all clicks, tmpSalle enables the room regions,
 * tmpEtagere enables the book page, and tmpEnigme gates answer checks. To solve it, the player
 * uses button 1 or the arrow, clicks the server region, then presses Enter with the typed word;
 * success calls finish, which detaches the listeners.
 */
package Propagation;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

import source.UIEscapeGame;

public class Enigme1 extends EnigmeText {
    /**
     * Compared with the console text through equalsIgnoreCase, so any letter case matches but
     * surrounding spaces do not.
     */
    public static final String BONNE_REPONSE = "serveur";
    /**
     * Stays false until the delay in init ends, the arrow is clicked or button 1 is pressed; while
     * it is false, mouseClicked only shows the welcome text.
     */
    public boolean tmpDepart = false;

    @Override
    public void init() {
        UIEscapeGame.changerTexteArea(""); // Efface la zone de texte

        UIEscapeGame.getEnter().addActionListener(this);
        UIEscapeGame.getButton1().addActionListener(this);
        UIEscapeGame.changerTextBouton1("Salle principale");
        UIEscapeGame.getButton2().addActionListener(this);
        UIEscapeGame.changerTextBouton2("Suggestions");

        UIEscapeGame.changerImage("/ressources/salle3/depart.png");
        UIEscapeGame.getImage().addMouseListener(this);

        // Blocks the calling thread for 5 seconds so the start image stays up before the puzzle
        // text image. If interrupted, the image swap and flag changes are skipped, and tmpDepart
        // stays false until the arrow or button 1 sets it.
        try {
            Thread.sleep(5000);
            tmpDepart = true;
            UIEscapeGame.changerImage("/ressources/salle3/textenigme1.png");
            this.tmpEnigme = false;
            this.tmpSalle = false;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton2().removeActionListener(this);
        UIEscapeGame.getImage().removeMouseListener(this);
        // Listeners are detached before super.finish so that no further button, Enter or image
        // click reaches this finished puzzle.
        super.finish();
    }

    @Override
    public boolean bonneReponse() {
        // Only an exact case-insensitive match succeeds: "Serveur" passes and " serveur" fails;
        // the success text is written only on a match.
        if (UIEscapeGame.getContenuConsole().equalsIgnoreCase(BONNE_REPONSE)) {
            UIEscapeGame.changerTexteArea("Enigme r\ufffdussie!");
            return true;
        }
        return false;
    }

    @Override
    public void detectCoordinates(MouseEvent e) {
        // Each region is an inclusive rectangle, with x tested against bb[0]..bb[2] and y against
        // bb[1]..bb[3]; with bb {100, 50, 200, 150}, a click at (200, 150) hits and one at (201,
        // 150) misses. Branches are tested in order and the first hit wins, so overlapping regions
        // resolve to the earlier branch. Only the server branch arms answer input.
        if ((e.getX() >= server.bb[0]) && (e.getX() <= server.bb[2]) && (e.getY() >= server.bb[1]) && (e.getY() <= server.bb[3])&& (tmpSalle==true)) {
            UIEscapeGame.changerImage("/ressources/salle3/zoomenigme1.png");
            UIEscapeGame.changerTexteArea("enigme1 -> Trouvez le point commun entre les images");
            UIEscapeGame.changerTextBouton3("Th\ufffdme de l'\ufffdnigme");
            // Setting tmpEnigme and clearing tmpSalle switches from room to zoom. Enter now checks
            // answers, and every tmpSalle-gated region ignores clicks until the arrow or button 1
            // restores the room.
            this.tmpEnigme = true;
            this.tmpSalle = false;
        } else if((e.getX() >= phone.bb[0]) && (e.getX() <= phone.bb[2]) && (e.getY() >= phone.bb[1]) && (e.getY() <= phone.bb[3])&& (tmpSalle==true)){
            UIEscapeGame.changerTexteArea("enigme3 -> Cadenas blocked");
            JOptionPane.showMessageDialog(null, "T\ufffdl\ufffdphone bloqu\ufffd, tu as besoin de d\ufffdbloquer l'\ufffdngime 1.", "Phone blocked!", JOptionPane.ERROR_MESSAGE);
        }else if((e.getX() >= codedoor.bb[0]) && (e.getX() <= codedoor.bb[2]) && (e.getY() >= codedoor.bb[1]) && (e.getY() <= codedoor.bb[3])&& (tmpSalle==true)){
            UIEscapeGame.changerTexteArea("enigme3 -> Code Porte blocked");
            JOptionPane.showMessageDialog(null, "Code de la porte bloqu\ufffd, tu as besoin de d\ufffdbloquer l'\ufffdnigme 1, 2 et 3.", "Code Door blocked!", JOptionPane.ERROR_MESSAGE);
        }else if((e.getX() >= door.bb[0]) && (e.getX() <= door.bb[2]) && (e.getY() >= door.bb[1]) && (e.getY() <= door.bb[3])&& (tmpSalle==true)){
            UIEscapeGame.changerTexteArea("enigme4 -> Door blocked");
            JOptionPane.showMessageDialog(null, "Porte bloqu\ufffde, tu as besoin de r\ufffdsoudre toutes les \ufffdnigmes", "Door blocked!", JOptionPane.ERROR_MESSAGE);
        }else if((e.getX() >= note1.bb[0]) && (e.getX() <= note1.bb[2]) && (e.getY() >= note1.bb[1]) && (e.getY() <= note1.bb[3])&& (tmpSalle==true)){
            UIEscapeGame.changerImage("/ressources/salle3/indiceEnigme4.png");
            UIEscapeGame.changerTexteArea("Les postites");
        }else if((e.getX() >= book.bb[0]) && (e.getX() <= book.bb[2]) && (e.getY() >= book.bb[1]) && (e.getY() <= book.bb[3])&& (tmpSalle==true)){
            UIEscapeGame.changerImage("/ressources/salle3/indice2Enigme4.png");
            UIEscapeGame.changerTexteArea("Exemple code RVB : \n bleu > (0,0,255) \n rouge > (255,0,0) \n noir > (0,0,0) \n orange (237, 127, 16) ...");
            this.tmpEtagere = true;
        }else if((e.getX() >= RGBcode.bb[0]) && (e.getX() <= RGBcode.bb[2]) && (e.getY() >= RGBcode.bb[1]) && (e.getY() <= RGBcode.bb[3])&& (tmpEtagere==true)){
            UIEscapeGame.changerImage("/ressources/salle3/pagelivre.png");
            UIEscapeGame.changerTexteArea("Exemple code RVB : \n bleu > (0,0,255) \n rouge > (255,0,0) \n noir > (0,0,0) \n orange (237, 127, 16) ...");
        }else if((e.getX() >= arrow.bb[0]) && (e.getX() <= arrow.bb[2]) && (e.getY() >= arrow.bb[1]) && (e.getY() <= arrow.bb[3])){
            this.tmpDepart =true;
            this.tmpEnigme = false;
            this.tmpSalle = true;
            this.tmpEtagere = false;
            UIEscapeGame.changerTexteArea("Salle principale");
            UIEscapeGame.changerImage("/ressources/salle3/chambre1.png");
        }
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Button 1 applies the same flag reset and room image as the arrow region, so both routes
        // leave the same state.
        if (actionEvent.getSource() == UIEscapeGame.getButton1()) {
            this.tmpDepart=true;
            this.tmpEnigme = false;
            this.tmpSalle = true;
            this.tmpEtagere = false;
            UIEscapeGame.changerTexteArea("Salle principale");
            UIEscapeGame.changerImage("/ressources/salle3/chambre1.png");

        } else if (actionEvent.getSource() == UIEscapeGame.getButton2()) {
            UIEscapeGame.changerTexteArea( "L'utilisateur doit trouver le point commun entre les images.");
        } else if ((actionEvent.getSource() == UIEscapeGame.getEnter()) && (this.tmpEnigme==true)) {
            if (this.bonneReponse()) {
                JOptionPane.showMessageDialog(null, "F\ufffdlicitations, vous avez r\ufffdsolu l'\ufffdnigme num\ufffdro 1", "Bonne r\ufffdponse", JOptionPane.INFORMATION_MESSAGE);
                this.finish();
            } else {
                JOptionPane.showMessageDialog(null, "Mauvaise r\ufffdponse, R\ufffdessayez!", "Mauvaise r\ufffdponse!", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Clicks made before the start phase ends are not hit-tested at all.
        if(this.tmpDepart == false){
            UIEscapeGame.changerTexteArea("Bienvenue dans la salle M\ufffdchant");
        }else{
            this.detectCoordinates(e);
        }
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
