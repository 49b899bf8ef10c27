/*
 * Callback that a finished child screen calls on its parent.
 */
package source;

public interface Signalable {
   
    public void signal();
    
}
