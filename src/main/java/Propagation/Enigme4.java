/*
 * Runs the fourth puzzle of the Propagation room as a click-driven scene. init registers this
 * object on the console Enter key, two buttons and the image. Clicks go through detectCoordinates
 * to swap images and texts, while actionPerformed handles the buttons and checks answers. The
 * inherited flags tmpSalle, tmpEnigme and tmpEtagere decide which zones and which console input
 * are live, and each branch sets them for the next view. A correct answer calls finish, which
 * unregisters the listeners.
 */
package Propagation;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

import source.UIEscapeGame;

public class Enigme4 extends EnigmeText {

    // Bonne réponse à la dernière énigme
    public static final String BONNE_REPONSE = "255255380765";

    /**
     * Starts with tmpSalle and tmpEnigme false, so room zones are off and only the note and arrow
     * zones react until the arrow or the main room button opens the room.
     */
    @Override
    public void init() {
        UIEscapeGame.changerTexteArea("Enigme 4");

        // Ajout des Listener
        UIEscapeGame.getEnter().addActionListener(this);
        UIEscapeGame.getButton1().addActionListener(this);
        UIEscapeGame.changerTextBouton1("Salle principale");
        UIEscapeGame.getButton2().addActionListener(this);
        UIEscapeGame.changerTextBouton2("Suggestions");
        // Image de départ de la quatrième énigme
        UIEscapeGame.changerImage("/ressources/salle3/textenigme4.png");
        tmpEnigme = false;
        tmpSalle = false;
        // On ajoute notre Mouse Listener à notre image
        UIEscapeGame.getImage().addMouseListener(this);
    }

    @Override
    public void finish() {
        // Detaches this listener from every control it may be on, including buttons 3 and 4, which
        // init never registers, before the parent's own cleanup.
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton2().removeActionListener(this);
        UIEscapeGame.getButton3().removeActionListener(this);
        UIEscapeGame.getButton4().removeActionListener(this);
        UIEscapeGame.getImage().removeMouseListener(this);
        super.finish();
    }

    @Override
    public boolean bonneReponse() {
        // Compares the raw console text with the constant, ignoring case only, so surrounding
        // spaces or separators make the answer fail.
        if (UIEscapeGame.getContenuConsole().equalsIgnoreCase(BONNE_REPONSE)) {
            UIEscapeGame.changerTexteArea("Enigme r\ufffdussie!");
            return true;
        }
        return false;
    }

    /**
     * Zones are tested in order with inclusive bounds, and only the first match runs. The keypad
     * box lies inside the door box, so it is checked first. In the main room a click at (900, 420)
     * hits the door box before the arrow box, so the arrow branch only runs while tmpSalle is
     * false.
     */
    @Override
    public void detectCoordinates(MouseEvent e) {
        /* #################################################### */
        /* Détection des bounding box et assignation des images */
        /* #################################################### */
        if (e.getX() >= server.bb[0] && e.getX() <= server.bb[2] && e.getY() >= server.bb[1]
                && e.getY() <= server.bb[3] && tmpSalle) {
            UIEscapeGame.changerImage("/ressources/salle3/zoomenigme1.png");
            UIEscapeGame.changerTexteArea("enigme1 SOLVED");
        }

        else if (e.getX() >= script.bb[0] && e.getX() <= script.bb[2] && e.getY() >= script.bb[1]
                && e.getY() <= script.bb[3] && tmpSalle) {
            UIEscapeGame.changerImage("/ressources/salle3/zoomenigme3.png");
            UIEscapeGame.changerTexteArea("enigme3 SOLVED");
        }

        else if (e.getX() >= codedoor.bb[0] && e.getX() <= codedoor.bb[2] && e.getY() >= codedoor.bb[1]
                && e.getY() <= codedoor.bb[3] && tmpSalle) {
            UIEscapeGame.changerImage("/ressources/salle3/zoom4.png");
            UIEscapeGame.changerTexteArea("enigme4 -> Trouvez la combinaison pour d\ufffdv\ufffdrouiller la porte.");
            UIEscapeGame.changerTextBouton3("Th\ufffdme de l'\ufffdnigme");
            // Zoomed on the keypad, Enter now checks answers, and room zones stay off until the
            // view is left.
            tmpEnigme = true;
            tmpSalle = false;
        }

        else if (e.getX() >= door.bb[0] && e.getX() <= door.bb[2] && e.getY() >= door.bb[1]
                && e.getY() <= door.bb[3] && tmpSalle) {
            UIEscapeGame.changerTexteArea("enigme4 -> Door blocked");
            JOptionPane.showMessageDialog(null,
                    "Porte bloqu\ufffde, tu as besoin de r\ufffdsoudre toutes les \ufffdnigmes.", "Door blocked!", JOptionPane.ERROR_MESSAGE);
        }

        else if (e.getX() >= note1.bb[0] && e.getX() <= note1.bb[2] && e.getY() >= note1.bb[1]
                && e.getY() <= note1.bb[3]) {
            // This zone has no flag check, so it responds from any view, including the start
            // image.
            UIEscapeGame.changerImage("/ressources/salle3/indiceEnigme4.png");
            UIEscapeGame.changerTexteArea("Les postites");
        }

        else if (e.getX() >= book.bb[0] && e.getX() <= book.bb[2] && e.getY() >= book.bb[1]
                && e.getY() <= book.bb[3] && tmpSalle) {
            UIEscapeGame.changerImage("/ressources/salle3/indice2Enigme4.png");
            UIEscapeGame.changerTexteArea("Les livres");
            // Enables the RGB page zone, which is only tested while tmpEtagere is true; room zones
            // stay active because tmpSalle is left true.
            tmpEtagere = true;
        }

        else if (e.getX() >= RGBcode.bb[0] && e.getX() <= RGBcode.bb[2] && e.getY() >= RGBcode.bb[1]
                && e.getY() <= RGBcode.bb[3] && tmpEtagere) {
            UIEscapeGame.changerImage("/ressources/salle3/pagelivre.png");
            UIEscapeGame.changerTexteArea("Exemple code RVB : \n bleu > (0,0,255) \n rouge > (255,0,0) \n noir > (0,0,0) \n orange (237, 127, 16) ...");
        }

        else if (e.getX() >= arrow.bb[0] && e.getX() <= arrow.bb[2] && e.getY() >= arrow.bb[1]
                && e.getY() <= arrow.bb[3]) {
            // Back to the main room: clears the zoom and shelf flags and turns room zones on.
            tmpEnigme = false;
            tmpSalle = true;
            tmpEtagere = false;
            UIEscapeGame.changerTexteArea("Salle principale");
            UIEscapeGame.changerImage("/ressources/salle3/chambre2.png");
        }
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Revenir en arrière
        if (actionEvent.getSource() == UIEscapeGame.getButton1()) {
            // On revient sur la position de départ de la salle.
            tmpEnigme = false;
            // Same reset as the arrow zone, plus restoring the button 3 label changed when zooming
            // on the keypad.
            tmpSalle = true;
            tmpEtagere = false;
            UIEscapeGame.changerTexteArea("Salle principale");
            UIEscapeGame.changerImage("/ressources/salle3/chambre2.png");
            UIEscapeGame.changerTextBouton3("Th\ufffdme de la salle");
        }
        // Suggestion
        else if (actionEvent.getSource() == UIEscapeGame.getButton2()) {
            UIEscapeGame.changerTexteArea(
                    "Reculez d'un pas en arri\ufffdre pour trouver la combinaison de 12 chiffres (4*3).");
        }
        // Gestion de la console
        else if ((actionEvent.getSource() == UIEscapeGame.getEnter()) && (tmpEnigme)) {
            // Reached only after the keypad zone set tmpEnigme; on success finish drops every
            // listener, so no further clicks or answers are handled.
            if (bonneReponse()) {
                JOptionPane.showMessageDialog(null,
                        "F\ufffdlicitations, vous avez r\ufffdsolu l'\ufffdnigme num\ufffdro 4",
                        "Bonne r\ufffdponse", JOptionPane.INFORMATION_MESSAGE);
                UIEscapeGame.changerImage("/ressources/salle3/chambre3.png");
                UIEscapeGame.changerTextBouton3("Th\ufffdme de la salle");
                finish();

            } else {
                JOptionPane.showMessageDialog(null,
                        "Mauvaise r\ufffdponse, R\ufffdessayez!",
                        "Mauvaise r\ufffdponse!", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Only clicks are used; the other MouseListener methods are empty.
        detectCoordinates(e);
    }

    @Override
    public void mousePressed(MouseEvent e) {

    }

    @Override
    public void mouseReleased(MouseEvent e) {

    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

    }
}
