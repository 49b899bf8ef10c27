/*
 * Builds the Propagation room by adding its four puzzles, Enigme1 to Enigme4, in that order.
 */
package Propagation;

import source.Salle;

public class SallePropagation extends Salle {
    public SallePropagation(){
        ajouterEnigme(new Enigme1());
        ajouterEnigme(new Enigme2());
        ajouterEnigme(new Enigme3());
        ajouterEnigme(new Enigme4());
    }
}
