package Propagation;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import source.Enigme;
import source.UIEscapeGame;

/**
 * Base class for the puzzles driven by clicks on the image. The tmp* flags and the zones, given in
 * image pixel coordinates, are shared by every subclass.
 */
public abstract class EnigmeText extends Enigme implements MouseListener {

    // Les booléens tmp* sont là pour éviter les mauvaises manipulations de l'utilisateur :
    // ils servent à bloquer (et autoriser) les clics.
    /**
     * Boléen utilisé pour certaines énigmes afin de ne pas permettre à l'utilisateur d'actionner certains bouton
     */
    public boolean tmpEnigme = false;

    /**
     * Boléen utilisé pour certaines énigmes afin de ne pas permettre à l'utilisateur d'actionner certains bouton
     */
    public boolean tmpSalle = false;

    /**
     * Boléen indiquant si le joueur à la possibilité d'utiliser l'étagère ou pas
     */
    public boolean tmpEtagere = false;


    /*
       Attributs de classe sous forme de BoundingBox
       On utilise une boundingBox pour capturer les clics de souris.
       Si une zone (détectée grâce à un BoundingBox) est cliquée (dans le mouseClicked),
       l'énigme réagit en conséquence.
     */
    /**
     * Zone de l'image correspondant au serveur
     */
    BoundingBox server = new BoundingBox(49, 59, 307, 113);

    /**
     * Zone de l'image correspondant au téléphone de la salle
     */
    BoundingBox phone = new BoundingBox(154, 320, 267, 369);

    /**
     * Zone de l'image correspondant au notepad du script
     */
    BoundingBox script = new BoundingBox(186, 349, 302, 388);

    /**
     * Zone de l'image correspondant à la porte
     */
    BoundingBox door = new BoundingBox(790, 126, 989, 476);

    /**
     * Zone de l'image correspondant à l'emplacement du code de verrouillage
     */
    BoundingBox codedoor = new BoundingBox(858, 259, 923, 310);

    /**
     * Zone de l'image correspondant au livre
     */
    BoundingBox book = new BoundingBox(393, 17, 483, 89);

    /**
     * Zone de l'image correspondant à la note
     */
    BoundingBox note1 = new BoundingBox(541, 105, 561, 121);

    /**
     * Zone de l'image correspondant au code RVB
     */
    BoundingBox RGBcode = new BoundingBox(406, 125, 482, 402);

    /**
     * Zone de l'image correspondant à la flèche de retour à la salle principale
     */
    BoundingBox arrow = new BoundingBox(860, 398, 960, 455);

    /**
     * This runs when the room constructs its puzzles, not when each puzzle starts.
     * SallePropagation builds all four at once, so the buttons are hidden four times before play.
     */
    public EnigmeText() {
        UIEscapeGame.getButton3().setVisible(false);
        UIEscapeGame.getButton4().setVisible(false);
    }

    /**
     * Returns true only when the console content is the expected answer. Subclasses may also
     * update the text area here.
     */
    public abstract boolean bonneReponse();

    /**
     * Receives every mouseClicked event from the image and decides which zone, if any, reacts.
     */
    public abstract void detectCoordinates(MouseEvent e);
}
