/*
 * Steps through a TransitionData's texts and images one at a time, pushing each one to the shared
 * window. The iterators are made once, in the constructor, so a displayer plays its data only
 * once. A null list leaves a null iterator, which hasNext treats as already used up.
 */
package source;

import java.util.Iterator;

public class TransitionDataDisplayer {

    private TransitionData td;
    private Iterator<String> iteratorTextes;
    private Iterator<String> iteratorImages;

    private String tmpTexte = "";
    private String tmpImage = "";

    private boolean etat = true;

    public TransitionDataDisplayer(TransitionData td) {
        this.td = td;
        if (this.td.getListeDialogues() != null) {
            this.iteratorTextes = this.td.getListeDialogues().iterator();
        }
        if (this.td.getListeImages() != null) {
            this.iteratorImages = this.td.getListeImages().iterator();
        }
    }

    public boolean nextTexte() {   //Retourne si le dialogue a une suite
        if (hasNext(this.iteratorTextes)) {
            tmpTexte = this.iteratorTextes.next();
            System.out.println(this.tmpTexte);
            UIEscapeGame.changerTexteArea(tmpTexte);
            return true;
        } else {
            UIEscapeGame.changerTexteArea(tmpTexte);
            return false;
        }
    }

    public boolean nextImage() {
        if (hasNext(this.iteratorImages)) {
            tmpImage = this.iteratorImages.next();
            System.out.println(this.tmpImage);
            UIEscapeGame.changerImage(tmpImage);
            return true;
        } else {
            UIEscapeGame.changerImage(tmpImage);
            return false;
        }
    }
    
    private boolean hasNext(Iterator iterator){
        if(iterator == null) {
            return false;
        }
        else{
            return iterator.hasNext();
        }
        
    }

    public boolean nextBoth() {
        // The single & calls both methods even when the image side is done, and the result is true
        // only if both advanced.
        return nextImage() & nextTexte();
    }

    public boolean getEtat() {
        return this.etat;
    }
}
