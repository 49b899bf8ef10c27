/*
 * Game-over screen built on the transition player, with its text and images loaded from two
 * classpath resources. WindowTimer creates and starts it when the countdown reaches zero. The
 * running puzzle may still have listeners on the shared widgets, so init first strips the action
 * listeners from all five buttons and the mouse listeners from the image label. It then reopens
 * Enter and hands over to the transition's init.
 */
package source;

import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;

public class EnigmeFinCompteRebours extends EnigmeTransition {
    
    public EnigmeFinCompteRebours() throws IOException{
        super(new TransitionData("/ressources/gameover_texte.eg","/ressources/gameover_image.eg"));
    }

    @Override
    public void init() {
        removeListeners(UIEscapeGame.getButton1());
        removeListeners(UIEscapeGame.getButton2());
        removeListeners(UIEscapeGame.getButton3());
        removeListeners(UIEscapeGame.getButton4());
        removeListeners(UIEscapeGame.getEnter());
        removeListeners(UIEscapeGame.getImage());
        // The terminus hub disables Enter and EnigmeValentin hides it; this screen needs it.
        UIEscapeGame.getEnter().setEnabled(true);
        UIEscapeGame.getEnter().setVisible(true);
        // This must come after the removals, because super.init registers this screen on Enter and
        // a later sweep would remove it again.
        super.init();
    }

    @Override
    public void finish() {
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton2().removeActionListener(this);
        // Ends the program with status 0 instead of signalling a parent, since WindowTimer never
        // gives this screen one.
        System.exit(0);
    }
    
    private void removeListeners(JButton button){
        for(ActionListener al : button.getActionListeners()){
            button.removeActionListener(al);
        }
    }
    
    private void removeListeners(JLabel label){
        for(MouseListener al : label.getMouseListeners()){
            label.removeMouseListener(al);
        }
    }
    
}
