/*
 * Base of game screens: init starts one and finish ends it.
 */
package source;

public abstract class EcranJeu {
    
    abstract public void init();
    abstract public void finish();
    
}
