/*
 * Runs rooms in the order they were added: lancerPartie starts the first, and each room's finish
 * calls signal, which starts the next room or prints a message after the last. All rooms must be
 * added before lancerPartie, and an empty list makes the first next throw NoSuchElementException.
 */
package source;

import java.util.ArrayList;
import java.util.Iterator;

public class Partie implements Signalable{
    

    ArrayList<Salle> listeSalles = new ArrayList<>();
    
    Iterator<Salle> iterator;
    
    public void lancerPartie(){
        iterator = listeSalles.iterator();
        iterator.next().init();
    }
    
    public void ajouterSalle(Salle salle){
        listeSalles.add(salle);
        salle.parent=this;
    }

    @Override
    public void signal() {
        if(iterator.hasNext()){
            iterator.next().init();
        }
        else{
            System.out.println("Partie finie");
        }
    }

}
