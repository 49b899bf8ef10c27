/*
 * Puzzle screen that receives Swing action events and, on finish, signals its parent.
 */
package source;

import java.awt.event.ActionListener;

public abstract class Enigme extends EcranJeu implements ActionListener {
    
    public Signalable parent;

    @Override
    public void finish(){
        parent.signal();
    }
}
