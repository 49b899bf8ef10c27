/*
 * Room that runs its puzzles in the order they were added. Each puzzle's finish calls signal here,
 * which starts the next puzzle. After the last puzzle, the room finishes by signalling its own
 * parent.
 */
package source;

import java.util.ArrayList;
import java.util.Iterator;

public class Salle extends EcranJeu implements Signalable{
    
    private ArrayList<Enigme> listeEnigmes = new ArrayList<>();
    
    protected Iterator<Enigme> iterator;
    
    public Signalable parent;

    @Override
    public void init() {
        // A fresh iterator on each init means re-entering a room restarts at its first puzzle.
        iterator = listeEnigmes.iterator();
        iterator.next().init();
        
        
    }

    @Override
    public void finish() {
       parent.signal();
    }
    
    public void ajouterEnigme(Enigme enigme){
        listeEnigmes.add(enigme);
        enigme.parent=this;
    }

    @Override
    public void signal() {
       
        if(iterator.hasNext()){
            iterator.next().init();
        }
        else{
            finish();
        }
        
    }
}
