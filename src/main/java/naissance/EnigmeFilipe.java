/*
 * Drives a puzzle through three phases kept in statutEnigme. First the player clicks icons on the
 * shared image; a click in an icon's band opens a window with that app's picture, at most one per
 * app. Opening the Clion window removes the mouse listener and moves on to the first question.
 * Answers typed in the console and sent with Enter go to reponseJuste, which calls structReaction
 * for feedback and a delayed redisplay of the current question by quiz. A correct second answer
 * calls finish, which detaches the action listeners.
 */
package naissance;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import source.Enigme;
import source.TransitionData;
import source.TransitionDataDisplayer;
import source.UIEscapeGame;

public class EnigmeFilipe extends Enigme implements MouseListener {

    /**
     * 100 while the desktop is explored, 0 for the first question, 1 for the second; delayed quiz
     * calls read this field when they run, not when scheduled.
     */
    private int statutEnigme = 100;

    private boolean un = true;
    private boolean deux = true;

    /**
     * One flag per app, true while its window is open; mouseReleased opens a window only when the
     * flag is false, and closing the window clears it.
     */
    private boolean corbeilleStat = false;
    private boolean firefoxStat = false;
    private boolean clionStat = false;
    private boolean spotifyStat = false;
    private boolean steamStat = false;
    private boolean ideaStat = false;

    private TransitionData transitionData = new TransitionData("/ressources/Salle1/filipe/egFiles/images.eg", 1);
    private TransitionDataDisplayer displayer = new TransitionDataDisplayer(transitionData);

    /**
     * Kept from the Clion window so quiz can swap its code picture when the second question
     * starts.
     */
    private JFrame clion;
    private JLabel clionImg;

    public EnigmeFilipe() throws IOException {
    }

    @Override
    public void init() {
        UIEscapeGame.getjTextField1().setEnabled(true);
        UIEscapeGame.getEnter().addActionListener(this);
        UIEscapeGame.getjTextField1().setVisible(true);
        UIEscapeGame.getButton1().setVisible(false);
        UIEscapeGame.getButton2().setVisible(false);
        UIEscapeGame.getButton3().setVisible(false);
        UIEscapeGame.getButton4().setVisible(false);
        // Clicks on the desktop image drive the first phase until the Clion icon is hit.
        UIEscapeGame.getImage().addMouseListener(this);
        // Button1 is the only button given a listener here, and it serves as the hint button.
        UIEscapeGame.getButton1().addActionListener(this);
        UIEscapeGame.changerImage("/ressources/Salle1/filipe/images/main.png");
        quiz(statutEnigme);
    }

    //----------------------------------------------------OnClick-----------------------------------------------------

    @Override
    public void actionPerformed(ActionEvent actionEvent) {

        // indice gets the phase at click time and button number 1.
        if (actionEvent.getSource() == UIEscapeGame.getButton1()) {
            indice(statutEnigme, 1);
        } else if (actionEvent.getSource() == UIEscapeGame.getButton2()) {
            UIEscapeGame.changerTexteArea("Action 2");
        } else if (actionEvent.getSource() == UIEscapeGame.getEnter() && statutEnigme != 100) {
            reponseJuste(statutEnigme);
        }

    }


    //----------------------------------------------------Check Reponse-----------------------------------------------------
    private void reponseJuste(int statut) {
        System.out.println("reponse " + statut);
        // Console text is compared as an exact string, and both questions accept only "1".
        switch (statut) {
            // The phase is set to 1 before structReaction schedules the next question, so the
            // delayed quiz shows question two.
            case 0:
                if (UIEscapeGame.getContenuConsole().equals("1")) {
                    statutEnigme = 1;
                    structReaction(2);

                } else {
                    structReaction(1);
                }
                break;
            // A correct answer shows the end message and finishes; a wrong one shows question two
            // again after a second.
            case 1:
                if (UIEscapeGame.getContenuConsole().equals("1")) {
                    structReaction(3);
                    finish();
                } else {
                    structReaction(1);
                }
                break;
            // Reached from the Clion click, not from Enter: removing the mouse listener stops
            // further icon windows, and phase 0 readies the first question.
            case 100:
                UIEscapeGame.getImage().removeMouseListener(this);
                System.out.println("Mouse Listener removed");
                System.out.println("------------------------");
                statutEnigme = 0;
                structReaction(4);
                break;
        }
    }

    //----------------------------------------------------Question-----------------------------------------------------

    private void quiz(int statutEnigme) {
        // The parameter shadows the field, so the text shown is the one for the phase passed in.
        UIEscapeGame.clearjTextField1();
        switch (statutEnigme) {
            case 0:
                UIEscapeGame.changerTexteArea("Ce code en C compile mais il ne fonctionne pas correctement, je devrais regarder pourquoi...\n Je pense que a va être aisé, Lya me facilite le travail et me découpe le code en zone et me demande dans quelle zone elle devrait chercher.");
                break;
            case 1:
                // clionImg stays null until the Clion window is created; once set, its picture is
                // switched to the second code image.
                if ((clionImg != null)) {
                    clionImg.setIcon(new ImageIcon(getClass().getResource("/ressources/Salle1/filipe/images/clionEnigme2.png")));
                }
                UIEscapeGame.changerTexteArea("Il semblerait que ce code serve à connecter Lya à un serveur, elle me dit qu'elle en a besoin de \nfaçon très urgente. Je devrais regarder regarder ce qui cloche.");
                break;
            // Setting the hint labels and showing the buttons undoes init hiding them.
            case 100:
                UIEscapeGame.changerTextBouton1("Indice 1");
                UIEscapeGame.changerTextBouton2("Indice 2");
                UIEscapeGame.changerTextBouton3("Indice 3");
                UIEscapeGame.changerTextBouton4("Indice 4");
                UIEscapeGame.getButton1().setVisible(true);
                UIEscapeGame.getButton2().setVisible(true);
                UIEscapeGame.getButton3().setVisible(true);
                UIEscapeGame.getButton4().setVisible(true);
                UIEscapeGame.changerTexteArea("Ah l'ordinateur viens de démarrer, je devrais corriger au plus vite le code de LYA. Elle m'a dit que le problème venais d'un code en C. \n Faut juste que je trouve le programme pour corriger le code.");
                break;
        }
    }
    //----------------------------------------------------Structure Reaction-----------------------------------------------------

    private void structReaction(int i) {
        // A one-thread scheduler per call keeps feedback on screen for a second before quiz
        // replaces it with the question for the current phase.
        ScheduledThreadPoolExecutor execFalse = new ScheduledThreadPoolExecutor(1);
        System.out.println(i);
        switch (i) {
            // Wrong answer: the same phase's question returns after one second.
            case 1:
                UIEscapeGame.changerTexteArea("Réponse incorrecte");
                UIEscapeGame.clearjTextField1();
                System.out.println("Pas bonne réponse");
                //Reposer la question après un petit temps d'attente
                execFalse.schedule(() -> quiz(statutEnigme), 1, TimeUnit.SECONDS);
                break;
            case 2:
                UIEscapeGame.changerTexteArea("Bonne réponse, passons à la question suivante");
                UIEscapeGame.clearjTextField1();
                System.out.println("Bonne reponse qu suivante");
                //Poser question suivante après un petit temps d'attente
                execFalse.schedule(() -> quiz(statutEnigme), 1, TimeUnit.SECONDS);
                break;
            // Nothing is scheduled, so the completion message stays until another puzzle changes
            // the text.
            case 3:
                UIEscapeGame.changerTexteArea("Vous venez de finir l'énigme, bravo !! Passons à la suivante !");
                UIEscapeGame.clearjTextField1();
                System.out.println("Question suivante");
                break;
            // The first question follows after a second, since reponseJuste already set the phase
            // to 0.
            case 4:
                UIEscapeGame.changerTexteArea("Ah je crois que j'ai trouvé le bon programme !");
                UIEscapeGame.clearjTextField1();
                System.out.println("Bon programme");
                //Poser question suivante après un petit temps d'attente
                execFalse.schedule(() -> quiz(statutEnigme), 1, TimeUnit.SECONDS);
                break;
            default:
                System.out.println("Default");
                break;
        }
        // Any delayed question still runs; then the scheduler's thread ends.
        execFalse.shutdown();
    }

    //----------------------------------------------------Demande Indice-----------------------------------------------------

    private void indice(int status, int refBouton) {
        ScheduledThreadPoolExecutor execFalse = new ScheduledThreadPoolExecutor(1);
        switch (status) {
            case 0:
                if (refBouton == 1) {
                    UIEscapeGame.changerTexteArea("Indice pour la question deux affiché avec succès !!");
                    break;
                } else if (refBouton == 2) {
                    UIEscapeGame.changerTexteArea("Indice numéro deux pour la question 2 affiché avec succès");
                    break;
                } else {
                    UIEscapeGame.changerTexteArea("Plus aucun indice pour cette énigme");
                    break;
                }
            case 1:
                if (refBouton == 1) {
                    UIEscapeGame.changerTexteArea("Pas d'indice dispo pour cette énigme.");
                }
                break;
            case 100:
                // Hint 1 during exploration stays five seconds before the intro returns; any other
                // button number gets a one-second message.
                if (refBouton == 1) {
                    // The lambda reads statutEnigme when it fires, so a Clion click during the
                    // wait makes it show the first question instead of the intro.
                    execFalse.schedule(() -> quiz(statutEnigme), 5, TimeUnit.SECONDS);
                    UIEscapeGame.changerTexteArea("Premier indice affiché avec succès");
                    break;
                } else {
                    execFalse.schedule(() -> quiz(statutEnigme), 1, TimeUnit.SECONDS);
                    UIEscapeGame.changerTexteArea("Pas d'indice supplémentaire");
                    break;
                }
        }
        execFalse.shutdown();
    }

    //----------------------------------------------------Finish-----------------------------------------------------

    @Override
    public void finish() {
        // The image's mouse listener needs no removal here: phase 1 is only reached after the
        // Clion click already removed it.
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton2().removeActionListener(this);
        UIEscapeGame.getButton3().removeActionListener(this);
        UIEscapeGame.getButton4().removeActionListener(this);
        super.finish();
    }

    @Override
    public void mouseClicked(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent e) {

    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Each icon is a band with x from 244 to 284 and its own y range, measured in the image
        // component's coordinates.
        System.out.println(e.getX() + "  " + e.getY());

        // The y ranges do not overlap, so one release opens at most one window. Example: a release
        // at (260, 180) falls in 163 to 201 and opens Clion.
        if (e.getX() >= 244 && e.getX() <= 284 && e.getY() >= 38 && e.getY() <= 84 && !corbeilleStat) {
            createWindow("Corbeille");
        }
        if (e.getX() >= 244 && e.getX() <= 284 && e.getY() >= 105 && e.getY() <= 143 && !firefoxStat) {
            createWindow("Firefox");
        }
        if (e.getX() >= 244 && e.getX() <= 284 && e.getY() >= 163 && e.getY() <= 201 && !clionStat) {
            createWindow("Clion");
            // Runs after the window opens, so clionImg is set; at phase 100 this removes the mouse
            // listener, so the Clion icon acts only once.
            reponseJuste(statutEnigme);
        }
        if (e.getX() >= 244 && e.getX() <= 284 && e.getY() >= 226 && e.getY() <= 262 && !spotifyStat) {
            createWindow("Spotify");
        }
        if (e.getX() >= 244 && e.getX() <= 284 && e.getY() >= 286 && e.getY() <= 327 && !steamStat) {
            createWindow("Steam");
        }
        if (e.getX() >= 244 && e.getX() <= 284 && e.getY() >= 350 && e.getY() <= 390 && !ideaStat) {
            createWindow("Idea");
        }
    }

    private void createWindow(String name) {
        // The flag is set first, so another release on the same icon is ignored until this window
        // closes.
        changeStateWindow(name, true);
        JFrame fenetre = new JFrame();
        JPanel panel = new JPanel(new BorderLayout());
        JLabel image = new JLabel();

        fenetre.getContentPane().add(panel);
        panel.add(image);

        fenetre.setTitle(name);
        switch (name) {
            case "Corbeille":
                setImageWindow(fenetre, image, "/ressources/Salle1/filipe/images/corbeille.png");
                break;
            case "Firefox":
                setImageWindow(fenetre, image, "/ressources/Salle1/filipe/images/firefox.png");
                break;
            case "Clion":
                setImageWindow(fenetre, image, "/ressources/Salle1/filipe/images/clionEnigme1.png");
                // Only the Clion frame and label are kept, for quiz's later image swap.
                clion = fenetre;
                clionImg = image;
                break;
            case "Spotify":
                setImageWindow(fenetre, image, "/ressources/Salle1/filipe/images/spotify.png");
                break;
            case "Steam":
                setImageWindow(fenetre, image, "/ressources/Salle1/filipe/images/steam.png");
                break;
            case "Idea":
                setImageWindow(fenetre, image, "/ressources/Salle1/filipe/images/idea.png");
                break;
        }

        fenetre.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // The title equals the name passed in, so changeStateWindow clears the right flag
                // and the icon can open a new window.
                changeStateWindow(fenetre.getTitle(), false);
                super.windowClosed(e);
            }
        });
    }

    private void setImageWindow(JFrame fenetre, JLabel image, String path) {
        // The icon is set before pack so the frame is sized to the image, then shown.
        image.setIcon(new ImageIcon(getClass().getResource(path)));
        fenetre.pack();
        fenetre.setVisible(true);
    }

    private void changeStateWindow(String name, boolean b) {
        // A name outside the six cases leaves every flag unchanged.
        switch (name) {
            case "Corbeille":
                corbeilleStat = b;
                break;
            case "Firefox":
                System.out.println("Chrome");
                firefoxStat = b;
                break;
            case "Clion":
                clionStat = b;
                break;
            case "Spotify":
                spotifyStat = b;
                break;
            case "Steam":
                steamStat = b;
                break;
            case "Idea":
                ideaStat = b;
                break;
        }
    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

    }

}
