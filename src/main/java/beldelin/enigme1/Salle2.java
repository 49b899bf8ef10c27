/*
 * Builds a room holding the single puzzle step S2E1.
 */
package beldelin.enigme1;

import source.Salle;

public class Salle2 extends Salle
{
	public Salle2() 
	{
		ajouterEnigme(new S2E1());
	}

}
