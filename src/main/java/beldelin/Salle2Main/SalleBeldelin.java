/*
 * Builds the second room from puzzles S2E1 to S2E4. A dialogue-and-image transition, read from two
 * .eg resource files, is added between S2E1 and S2E2. An IOException raised while building any of
 * them propagates out of the constructor.
 */
package beldelin.Salle2Main;

import beldelin.enigme1.S2E1;
import beldelin.enigme2.S2E2;
import beldelin.enigme3.S2E3;
import beldelin.enigme4.S2E4;

import java.io.IOException;

import source.Enigme;
import source.EnigmeTransition;
import source.Salle;
import source.TransitionData;

public class SalleBeldelin extends Salle {
    public SalleBeldelin() throws IOException {

        Enigme e1 = new S2E1();

        Enigme e2 = new S2E2();

        EnigmeTransition S2E2Transition = new EnigmeTransition(
                new TransitionData(
                        "/ressources/salle2/enigme2/egFiles/dialogue.eg",
                        "/ressources/salle2/enigme2/egFiles/image.eg"));

        Enigme e3 = new S2E3();

        Enigme e4 = new S2E4();

        ajouterEnigme(e1);
        ajouterEnigme(S2E2Transition);
        ajouterEnigme(e2);
        ajouterEnigme(e3);
        ajouterEnigme(e4);
    }

}
