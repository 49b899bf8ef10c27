/*
 * A router node with two neighbour lists, one for working links and one for broken links. The
 * public add methods register each link at both ends, so links are symmetric. Reachability is
 * tested by membership only.
 */
package beldelin.enigme3;

import java.util.ArrayList;

public class Routeur {

    private String nom;
    private ArrayList<Routeur> listRouteur;
    private ArrayList<Routeur> listRouteurIndispo;

    public Routeur(String n) {
        this.listRouteur = new ArrayList<>();
        this.listRouteurIndispo = new ArrayList<>();
        this.nom = n;

    }

    /**
     * Linking the same pair twice stores duplicates. contains still answers true, so the checks
     * are unaffected.
     */
    public void addRouteur(Routeur r) {
        this.addRouteurOneWay(r);
        r.addRouteurOneWay(this);
    }

    public void addRouteurIndispo(Routeur r) {
        this.addRouteurIndispoOneWay(r);
        r.addRouteurIndispoOneWay(this);
    }

    private void addRouteurOneWay(Routeur r) {
        listRouteur.add(r);
    }

    private void addRouteurIndispoOneWay(Routeur r) {
        listRouteurIndispo.add(r);
    }

    public boolean canReach(Routeur r) {
        return listRouteur.contains(r);
    }

    public boolean canReachIndispo(Routeur r) {
        return listRouteurIndispo.contains(r);
    }

    public String toString() {

        return nom;

    }

}
