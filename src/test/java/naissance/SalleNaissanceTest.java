/*
 * Plays the naissance room in order: the opening dialogue, the desktop icons and the two questions
 * of the first riddle, the quiz, then the last riddle and the transition to room 2. Tests share
 * one game and one Order, and several steps wait for timed messages to clear before going on.
 */
package naissance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;

import source.Jeu;
import source.UIEscapeGame;

/**
 * La salle naissance jouée dans l'ordre : l'ouverture, puis les trois énigmes.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(OrderAnnotation.class)
class SalleNaissanceTest {

    @BeforeAll
    void lancer() throws Exception {
        Jeu.lancer(SalleNaissance::new);
    }

    @Test
    @Order(1)
    void louvertureDefileSesTextesAvecEnterPuisPasseLaMain() throws Exception {
        // Each Enter shows the next entry of the opening file, in order.
        List<String> textes = Jeu.textes("/ressources/Salle1/enigme1/egFiles/dialogue.eg");
        assertEquals(textes.get(0), Jeu.texte());
        for (String texte : textes.subList(1, textes.size())) {
            Jeu.entrer();
            assertEquals(texte, Jeu.texte());
        }
        // Two more Enters after the last entry lead to the computer.
        Jeu.entrer();
        Jeu.entrer();
        assertTrue(Jeu.texte().startsWith("Ah l'ordinateur viens de démarrer"), Jeu.texte());
    }

    @Test
    @Order(2)
    void lesIconesOuvrentDesFenetresEtClionPoseDeuxQuestions() throws Exception {
        Jeu.bouton(1);
        assertEquals("Premier indice affiché avec succès", Jeu.texte());
        // The hint message is temporary; this waits up to ten seconds for the previous text to
        // come back.
        Jeu.attendreTexte("Ah l'ordinateur viens de démarrer");
        // Each desktop icon click opens a window with that title; Clion then asks its first
        // question.
        Jeu.cliquer(264, 60);
        assertTrue(Jeu.fenetreOuverte("Corbeille"));
        Jeu.cliquer(264, 180);
        assertTrue(Jeu.fenetreOuverte("Clion"));
        Jeu.attendreTexte("Ce code en C compile");
        Jeu.bouton(1);
        assertEquals("Indice pour la question deux affiché avec succès !!", Jeu.texte());
        // A wrong answer shows its message for a while, then the question comes back.
        Jeu.taper("2");
        assertEquals("Réponse incorrecte", Jeu.texte());
        Jeu.attendreTexte("Ce code en C compile");
        Jeu.taper("1");
        Jeu.attendreTexte("Il semblerait que ce code serve");
        // The second question's right answer hands over at once, with no Enter.
        Jeu.taper("1");
        // EnigmeSorel prend la suite avec sa première question.
        assertEquals(Jeu.textes("/ressources/Salle1/enigme2/egFiles/questionsQuiz.eg").get(0), Jeu.texte());
    }

    @Test
    @Order(3)
    void leQuizAccepteLeTexteOuLeNumeroDeLaReponse() throws Exception {
        Jeu.taper("int");
        assertEquals("Réponse incorrecte", Jeu.texte());
        Jeu.attendreTexte("Entrez l'intitulé ou le numéro");
        // Answers to questions 1 to 5, each given by its text or by its number.
        for (String reponse : new String[] {"String", "3", "gcc -c test.c -o test.o", "4", "2"}) {
            Jeu.taper(reponse);
        }
        Jeu.bouton(1);
        assertEquals("Faire la trace du code est une bonne idée.", Jeu.texte());
        // Répondu avant que l'indice ne s'efface.
        Jeu.taper("18, 6, -6");
        assertTrue(Jeu.texte().startsWith("L'IA a passée le premier test"), Jeu.texte());
        // EnigmeValentin prend la suite trois secondes plus tard, une seule fois.
        Jeu.attendreTexte("Histoire 0");
        Thread.sleep(3000);
        assertEquals("Histoire 0", Jeu.texte());
        // Button 3 is hidden in the last riddle.
        assertFalse(UIEscapeGame.getButton3().isShowing());
        // Les minuteries des indices, des réponses et de la fin ne laissent aucun fil derrière elles.
        long limite = System.currentTimeMillis() + 5000;
        while (!filsDesMinuteries().isEmpty() && System.currentTimeMillis() < limite) {
            Thread.sleep(50);
        }
        assertEquals(List.of(), filsDesMinuteries());
    }

    /**
     * Names of live threads starting with pool-, the default naming of threads from
     * java.util.concurrent.Executors.
     */
    private static List<String> filsDesMinuteries() {
        return Thread.getAllStackTraces().keySet().stream()
                .map(Thread::getName).filter(nom -> nom.startsWith("pool-")).toList();
    }

    @Test
    @Order(4)
    void troisBonnesReponsesEtTroisImagesMenentVersLaSalle2() {
        Jeu.bouton(1);
        Jeu.bouton(2);
        // Button 2 at this point is a wrong answer.
        assertEquals("C'est une mauvaise réponse. Rééssayez.", Jeu.texte());
        Jeu.bouton(1);
        Jeu.bouton(3);
        Jeu.bouton(1);
        assertEquals("Bonne réponse !", Jeu.texte());
        // The three transition images, numbered 1 to 3, are each advanced by button 1.
        for (int i = 1; i <= 3; i++) {
            assertTrue(Jeu.image().endsWith("/transitionVersSalle2" + i + ".PNG"), Jeu.image());
            Jeu.bouton(1);
        }
        assertEquals("Vers Salle 2", UIEscapeGame.getButton1().getText());
        Jeu.bouton(1);
        // The last press leaves button 1 with no listener and Enter showing.
        assertEquals(0, UIEscapeGame.getButton1().getActionListeners().length);
        assertTrue(UIEscapeGame.getEnter().isShowing());
    }
}
