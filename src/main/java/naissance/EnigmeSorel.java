/*
 * Runs a six-question typed quiz. init shows the prompt and moves the quiz displayer to the first
 * question. Enter sends the field to reponse, and the first button asks indice for a hint. A right
 * answer raises the shared currentQuestion counter and advances the displayer. Hints and
 * wrong-answer messages go through affichageAvecDelai, which restores the prompt later. Once
 * question 6 is passed, a closing message appears and finish runs three seconds later.
 */
package naissance;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import source.Enigme;
import source.TransitionData;
import source.TransitionDataDisplayer;
import source.UIEscapeGame;

public class EnigmeSorel extends Enigme
{
    /**
     * Static, so it is shared by every instance and neither the constructor nor init resets it;
     * only reponse(100) sets it back to 1, and after a full run it stays at 7.
     */
    private static int currentQuestion = 1;

    /**
     * Hold the last booleans returned by the quiz displayer's nextImage and nextTexte;
     * reponse(100) tests them.
     */
    private boolean un = true;
    private boolean deux = true;

    private TransitionData scriptAndImages=null;
    private TransitionData quiz=null;

    private TransitionDataDisplayer dtDisp;

    private TransitionDataDisplayer dtDispQuiz;

    /**
     * An IOException while building either TransitionData propagates, so no instance is created.
     */
    EnigmeSorel() throws IOException
    {
        scriptAndImages = new TransitionData("/ressources/Salle1/enigme2/egFiles/dialogues.eg", "/ressources/Salle1/enigme2/egFiles/imagesIntro.eg");
        dtDisp = new TransitionDataDisplayer(scriptAndImages);

        quiz = new TransitionData("/ressources/Salle1/enigme2/egFiles/questionsQuiz.eg", "/ressources/Salle1/enigme2/egFiles/imagesQuiz.eg");
        dtDispQuiz = new TransitionDataDisplayer(quiz);

    }

    @Override
    public void init()
    {
        quiz(currentQuestion);
        UIEscapeGame.getEnter().addActionListener(this);
        UIEscapeGame.getButton1().addActionListener(this);
        UIEscapeGame.changerTextBouton1("Indice");
        UIEscapeGame.changerTextBouton2("Suite");
        UIEscapeGame.getButton2().addActionListener(this);
        UIEscapeGame.getButton2().setVisible(false);
        UIEscapeGame.getButton3().setVisible(false);
        UIEscapeGame.getButton4().setVisible(false);
        // Moves the quiz displayer to its first image and text; each correct answer advances it
        // again in resultat(1).
        un = dtDispQuiz.nextImage();
        deux = dtDispQuiz.nextTexte();
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Only the first button and Enter are handled; events from the second button fall through
        // both tests.
        if(actionEvent.getSource()==UIEscapeGame.getButton1()) {
            indice(currentQuestion);

        }
        else if(actionEvent.getSource()==UIEscapeGame.getEnter()) {
            reponse(currentQuestion);

        }
    }

    public void quiz(int i)
    {
        switch (i)
        {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                UIEscapeGame.changerTexteArea("Entrez l'intitulé ou le numéro de la réponse et validez en appuyant sur Enter.");
                UIEscapeGame.clearjTextField1();
                break;
            // Question 7 means question 6 was answered, so the closing sequence starts.
            case 7:
                resultat(3);
            default:
            break;
        }
    }

    public void reponse(int status)
    {
        switch (status)
        {
            // Each case accepts the typed answer or its option number, e.g. "8" or "4" at question
            // 4.
            case 1:
                verifQuestion("string", "3");
                break;
            case 2:
                verifQuestion("<stdio.h>", "3");
                break;
            case 3:
                verifQuestion("gcc -c test.c -o test.o","1");
                break;
            case 4:
                verifQuestion("8","4");
                break;
            case 5:
                verifQuestion("21","2");
                break;
            case 6:
                verifQuestion("18, 6, -6","1");
                break;
            // While either flag is true, steps the displayer once more and falls through to
            // default; once both are false, restarts at question 1.
            case 100:
                if(un | deux) {
                    un = dtDispQuiz.nextTexte();
                    deux = dtDispQuiz.nextImage();
                }
                else {
                    currentQuestion = 1;
                    quiz(currentQuestion);
                    break;
                }

            default:
                break;
        }
    }

    public void resultat(int status)
    {
        switch (status)
        {
            // The counter rises before quiz runs, so answering question 6 gives quiz(7) and then
            // case 3.
            case 1:
                currentQuestion++;
                un = dtDispQuiz.nextImage();
                deux = dtDispQuiz.nextTexte();
                quiz(currentQuestion);
                break;
            case 2:
                affichageAvecDelai("Réponse incorrecte", 1);
                break;
            case 3:
                UIEscapeGame.clearjTextField1();
                ScheduledThreadPoolExecutor execIndice = new ScheduledThreadPoolExecutor(1);
                UIEscapeGame.changerTexteArea("L'IA a passée le premier test. " +
                        "Vous allez maintenant lui faire passer le second test afin d'être sûr qu'elle est prête.");
                // shutdown still lets this already delayed task run under the default
                // ScheduledThreadPoolExecutor policy, and then the thread ends.
                execIndice.schedule(this::finish, 3L, TimeUnit.SECONDS);
                execIndice.shutdown();
                break;
            default:
                break;
        }
    }

    /**
     * Each hint stays for 2 seconds, then quiz restores the prompt and clears the field; values
     * outside 1 to 6 show nothing.
     */
    public void indice(int i)
    {
        switch (i)
        {
            case 1:
                affichageAvecDelai("Peut être que certains de ces types appartiennent à d'autres langages.", 2);
                break;
            case 2:
                affichageAvecDelai("Dans toutes les propositions, std signifie standard. Mais que signifient les lettres qui suivent ?", 2);
                break;
            case 3:
                affichageAvecDelai("Il faut peut être indiquer une", 2);
                break;
            case 4:
                affichageAvecDelai("Opérateurs de décalage de bit.", 2);
                break;
            case 5:
                affichageAvecDelai("De quel type est S ?", 2);
                break;
            case 6:
                affichageAvecDelai("Faire la trace du code est une bonne idée.", 2);
                break;
            default:
                break;
        }
    }

    public void verifQuestion(String solution1, String solution2)
    {
        // Compares case-insensitively, so "STRING" passes question 1; empty input matches neither
        // answer and counts as wrong.
        if (UIEscapeGame.getContenuConsole().equalsIgnoreCase(solution1) || UIEscapeGame.getContenuConsole().equalsIgnoreCase(solution2)) {
            resultat(1);
        } else {
            resultat(2);
        }
    }

    /**
     * Each call creates its own single-thread executor, shut down once the delayed quiz() call has
     * run. That call clears anything typed in the meantime.
     */
    public void affichageAvecDelai (String affichage, int delai) {
        ScheduledThreadPoolExecutor execIndice = new ScheduledThreadPoolExecutor(1);
        UIEscapeGame.changerTexteArea(affichage);
        // Past question 6 the end sequence has already started, and must not start twice.
        execIndice.schedule(()->{if (currentQuestion <= 6) quiz(currentQuestion);}, delai, TimeUnit.SECONDS);
        execIndice.shutdown();
    }
    /**
     * Removes the listeners init added and shows the third and fourth buttons that init hid.
     */
    @Override
    public void finish()
    {
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton2().removeActionListener(this);
        UIEscapeGame.getButton3().setVisible(true);
        UIEscapeGame.getButton4().setVisible(true);
        super.finish();
    }
}
