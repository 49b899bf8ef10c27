/*
 * Builds a room by adding four enigmas in this order: a transition loaded from the first enigma's
 * dialogue and image files, then EnigmeFilipe, EnigmeSorel and EnigmeValentin. Any loading
 * IOException propagates.
 */
package naissance;

import java.io.IOException;

import source.EnigmeTransition;
import source.Salle;
import source.TransitionData;

public class SalleNaissance extends Salle {

    public SalleNaissance() throws IOException {
        TransitionData transitionDataFilipeStart
                = new TransitionData("/ressources/Salle1/enigme1/egFiles/dialogue.eg", "/ressources/Salle1/enigme1/egFiles/images.eg");
        ajouterEnigme(new EnigmeTransition(transitionDataFilipeStart));
        ajouterEnigme(new EnigmeFilipe());
        ajouterEnigme(new EnigmeSorel());
        ajouterEnigme(new EnigmeValentin());
    }
}
