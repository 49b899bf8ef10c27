/*
 * Starts the game. Creating the window also opens the one-hour countdown window. The four rooms
 * are then registered with a Partie and play begins at the first room.
 */
package source;

import Propagation.SallePropagation;

import beldelin.Salle2Main.SalleBeldelin;

import java.io.IOException;

import naissance.SalleNaissance;

import terminus.SalleTerminus;

public class Main{
    
    public static void main(String[] args) {
        try{
            UIEscapeGame test = new UIEscapeGame();
            test.setVisible(true);
            test.setResizable(false);

            Partie partieTest = new Partie();

            Salle naissance1 = new SalleNaissance();

            Salle terminus1 = new SalleTerminus();
            Salle beldelin1 = new SalleBeldelin();
            Salle propagation = new SallePropagation();

            // Registration order is the play order, since Partie walks its list from front to
            // back.
            partieTest.ajouterSalle(naissance1);
            partieTest.ajouterSalle(beldelin1);
            partieTest.ajouterSalle(propagation);
            partieTest.ajouterSalle(terminus1);

            partieTest.lancerPartie();


        }catch(IOException e) {e.printStackTrace();}
    }
}
