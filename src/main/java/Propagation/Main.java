/*
 * Starts the game with a single room: it opens a fixed-size UIEscapeGame window, adds a
 * SallePropagation to a new Partie and launches it, and an IOException only prints its stack
 * trace.
 */
package Propagation;

import java.io.IOException;

import source.Partie;
import source.UIEscapeGame;

public class Main {
    public static void main(String[] args) {
        try {
            UIEscapeGame test = new UIEscapeGame();
            test.setVisible(true);
            test.setResizable(false);
            Partie partieTest = new Partie();
            SallePropagation s1 = new SallePropagation();
            partieTest.ajouterSalle(s1);
            partieTest.lancerPartie();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
