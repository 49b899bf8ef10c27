/*
 * Plays a transition: each press of Enter moves a TransitionDataDisplayer on by one text and one
 * image. Once neither list has anything left, the screen finishes and signals its parent.
 */
package source;

import java.awt.event.ActionEvent;

public class EnigmeTransition extends Enigme{

    private TransitionDataDisplayer dtDisp;
    private boolean un = true, deux = true;

    public EnigmeTransition(TransitionData dt)  {

        dtDisp = new TransitionDataDisplayer(dt);
        
        // This runs at construction, not at init, so the label changes as soon as the screen is
        // built.
        UIEscapeGame.getEnter().setText("Suivant");

    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if(e.getSource() == UIEscapeGame.getEnter()){
        // A flag turns false only when a call finds nothing, so finishing needs one press after
        // the last item. With 2 texts and 1 image, init shows both first items, press 1 shows text
        // 2, press 2 finds nothing and press 3 finishes. Only both flags together matter, so init
        // storing them in the opposite order has no effect.
        if(!un && !deux){
            UIEscapeGame.getEnter().setText("Enter");
            finish();
        }
        else{
            un = dtDisp.nextTexte();
            deux = dtDisp.nextImage();
        }
        }
    }

    @Override
    public void init() {
        UIEscapeGame.getEnter().addActionListener(this);
        UIEscapeGame.getButton1().setVisible(false);
        UIEscapeGame.getButton2().setVisible(false);
        UIEscapeGame.getButton3().setVisible(false);
        UIEscapeGame.getButton4().setVisible(false);
        UIEscapeGame.getjTextField1().setEnabled(false);
        un =dtDisp.nextImage();
        deux = dtDisp.nextTexte();
    }

    @Override
    public void finish() {
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton2().removeActionListener(this);
        super.finish();
    }
    
    
}
