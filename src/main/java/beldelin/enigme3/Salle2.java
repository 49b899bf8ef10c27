/*
 * Opens the game window, puts the routing puzzle alone in a room, and starts a game with that
 * room. An IOException during setup is printed, and the game is not started.
 */
package beldelin.enigme3;

import java.io.IOException;

import source.Enigme;
import source.Partie;
import source.Salle;
import source.UIEscapeGame;

public class Salle2 extends Salle {

    public static void main(String[] args) {
        try {
            UIEscapeGame test = new UIEscapeGame();
            test.setVisible(true);
            test.setResizable(false);
            Partie partieTest = new Partie();
            Salle s1 = new Salle2();
            Enigme e1S1 = new S2E3();
            s1.ajouterEnigme(e1S1);
            partieTest.ajouterSalle(s1);
            partieTest.lancerPartie();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
