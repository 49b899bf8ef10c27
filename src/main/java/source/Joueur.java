/*
 * Static player state shared across the game: a name and an inventory of object names. getList
 * hands out the live list, duplicates are kept, and retirerObjet drops only the first equal entry.
 */
package source;

import java.util.ArrayList;

public class Joueur {
    private static String nom;
    private static ArrayList<String> inventaire = new ArrayList<>();
    
    public static void ajouterObjet(String objet){
        inventaire.add(objet);
    }
    
    public static void retirerObjet(String objet){
        inventaire.remove(objet);
    }
    
    public static ArrayList<String> getList(){
        return inventaire;
    }
    
    public static void setNom(String nom){
        Joueur.nom=nom;
    }
}
