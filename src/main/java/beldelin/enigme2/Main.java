/*
 * Opens the non-resizable game window, builds a game with a single room holding the S2E2 puzzle,
 * and starts it; any IOException thrown along the way is only printed to standard error.
 */
package beldelin.enigme2;

import java.io.IOException;

import source.Enigme;
import source.Partie;
import source.Salle;
import source.UIEscapeGame;

public class Main
{
    public static void main(String[] args)
    {
        try
        {
            UIEscapeGame test = new UIEscapeGame();
            test.setVisible(true);
            test.setResizable(false);
            Partie partieTest = new Partie();
            Salle s1 = new Salle();
            Enigme S2E21 = new S2E2();

            s1.ajouterEnigme(S2E21);
            partieTest.ajouterSalle(s1);
            partieTest.lancerPartie();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
