/*
 * Steps through a click-driven sequence whose position is the static currentQuestion counter. It
 * has an intro screen, three multiple-choice questions, three transition images and a final screen
 * whose button calls finish. actionPerformed tests the event source together with the counter. On
 * a right click it raises the counter and calls quiz, which sets the image, labels and visible
 * buttons for the new step. Any other click shows a retry message. finish removes every listener
 * and restores all controls to generic labels and full visibility.
 */
package naissance;

import java.awt.event.ActionEvent;
import java.io.IOException;

import source.Enigme;
import source.TransitionData;
import source.TransitionDataDisplayer;
import source.UIEscapeGame;

public class EnigmeValentin extends Enigme
{
    /**
     * Static and not reset by init, so a new instance resumes at the stored step; after finish it
     * stays at 7.
     */
    private static int currentQuestion = 0;
    private TransitionData scriptAndImages=null;
    private TransitionDataDisplayer dtDisp;

    EnigmeValentin() throws IOException
    {scriptAndImages = new TransitionData("/ressources/Salle1/enigme3/egFiles/dialogues.eg", "/ressources/Salle1/enigme3/egFiles/images.eg");
        dtDisp = new TransitionDataDisplayer(scriptAndImages);}

    public void init()
    {
        UIEscapeGame.getButton1().addActionListener(this);
        UIEscapeGame.getButton2().addActionListener(this);
        UIEscapeGame.getButton3().addActionListener(this);
        UIEscapeGame.getButton4().addActionListener(this);
        UIEscapeGame.getEnter().addActionListener(this);

        // Enter keeps its listener but stays hidden until finish, so only buttons move the
        // sequence forward.
        UIEscapeGame.getEnter().setVisible(false);
        UIEscapeGame.getButton1().setVisible(true);
        UIEscapeGame.changerTextBouton1("Suite");
        UIEscapeGame.getButton2().setVisible(false);
        UIEscapeGame.getButton3().setVisible(false);
        UIEscapeGame.getButton4().setVisible(false);

        quiz(currentQuestion);
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        // Step 0 is the intro; quiz(1) then replaces the cleared text with its own prompt.
        if(actionEvent.getSource()==UIEscapeGame.getButton1() && currentQuestion == 0)
        {
            UIEscapeGame.getEnter().setVisible(false);
            UIEscapeGame.getButton1().setVisible(true);
            UIEscapeGame.getButton2().setVisible(true);
            UIEscapeGame.getButton3().setVisible(true);
            UIEscapeGame.getButton4().setVisible(false);
            UIEscapeGame.changerTexteArea("");
            currentQuestion++;
            quiz(currentQuestion);
        }
        else if(actionEvent.getSource()==UIEscapeGame.getButton1() && (currentQuestion == 1 || currentQuestion ==3))
        {
            UIEscapeGame.changerTexteArea("Bonne réponse !");
            currentQuestion++;
            quiz(currentQuestion);
        }
        else if(actionEvent.getSource()==UIEscapeGame.getButton3() && currentQuestion == 2)
        {
            UIEscapeGame.changerTexteArea("Bonne réponse !");
            currentQuestion++;
            quiz(currentQuestion);
        }
        else if(actionEvent.getSource()==UIEscapeGame.getButton1() && (currentQuestion >= 4 && currentQuestion <= 6))
        {
            UIEscapeGame.changerTexteArea("");
            currentQuestion++;
            quiz(currentQuestion);
        }
        else if(actionEvent.getSource()==UIEscapeGame.getButton1() && currentQuestion == 7)
        {
            finish();
        }
        else
        {
            UIEscapeGame.changerTexteArea("C'est une mauvaise réponse. Rééssayez.");
        }
    }

    /**
     * Only sets the screen for step i and never changes the counter. Step 4 hides all but the
     * first button, so steps 5 and 6 just swap images. Values outside 0 to 7 do nothing.
     */
    public void quiz(int i)
    {
        switch (i)
        {
        case 0:
            UIEscapeGame.changerTexteArea("Histoire 0");
            UIEscapeGame.changerImage("/ressources/Salle1/enigme3/images/main.png");
            break;
        case 1:
            UIEscapeGame.changerImage("/ressources/Salle1/enigme3/images/1.png");
            UIEscapeGame.changerTextBouton1("a = 10");
            UIEscapeGame.changerTextBouton2("a = 5");
            UIEscapeGame.changerTextBouton3("a = 1");
            UIEscapeGame.changerTexteArea("Trouvez la bonne réponse");
            break;
        case 2:
            UIEscapeGame.changerImage("/ressources/Salle1/enigme3/images/2.png");
            UIEscapeGame.changerTextBouton1("cpt = 6");
            UIEscapeGame.changerTextBouton2("cpt = 5");
            UIEscapeGame.changerTextBouton3("cpt = 1");
            break;
        case 3:
            UIEscapeGame.changerImage("/ressources/Salle1/enigme3/images/3.PNG");
            UIEscapeGame.changerTextBouton1("val = 0");
            UIEscapeGame.changerTextBouton2("val = 3");
            UIEscapeGame.changerTextBouton3("val = null");
            break;
        case 4:
            UIEscapeGame.changerImage("/ressources/Salle1/enigme3/images/transitionVersSalle21.PNG");
            UIEscapeGame.getButton1().setVisible(true);
            UIEscapeGame.getButton2().setVisible(false);
            UIEscapeGame.getButton3().setVisible(false);
            UIEscapeGame.getButton4().setVisible(false);
            UIEscapeGame.getEnter().setVisible(false);
            UIEscapeGame.changerTextBouton1("Suite");
            break;
        case 5:
            UIEscapeGame.changerImage("/ressources/Salle1/enigme3/images/transitionVersSalle22.PNG");
            break;
        case 6:
            UIEscapeGame.changerImage("/ressources/Salle1/enigme3/images/transitionVersSalle23.PNG");
            break;
        // Final screen: only the first button stays and points to the next room; the case then
        // falls through to the empty default.
        case 7:
            UIEscapeGame.getButton4().setVisible(false);
            UIEscapeGame.getButton3().setVisible(false);
            UIEscapeGame.getButton2().setVisible(false);
            UIEscapeGame.getButton1().setVisible(true);
            UIEscapeGame.getEnter().setVisible(false);
            UIEscapeGame.changerTextBouton1("Vers Salle 2");
        default:
            break;
        }
    }

    /**
     * Detaches this object from all five controls before resetting them, so later clicks no longer
     * reach this sequence.
     */
    public void finish()
    {
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton2().removeActionListener(this);
        UIEscapeGame.getButton3().removeActionListener(this);
        UIEscapeGame.getButton4().removeActionListener(this);
        UIEscapeGame.getEnter().setVisible(true);
        UIEscapeGame.getButton1().setVisible(true);
        UIEscapeGame.getButton2().setVisible(true);
        UIEscapeGame.getButton3().setVisible(true);
        UIEscapeGame.getButton4().setVisible(true);

        UIEscapeGame.changerTextBouton1("Button 1");
        UIEscapeGame.changerTextBouton2("Button 2");
        UIEscapeGame.changerTextBouton3("Button 3");
        UIEscapeGame.changerTextBouton4("Button 4");

        super.finish();
    }
}
