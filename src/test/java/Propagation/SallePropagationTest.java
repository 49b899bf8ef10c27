/*
 * Plays the Propagation room from its own Main and solves its four riddles in order. Each test
 * picks up the window exactly where the previous one left it. A riddle's zone stays locked behind
 * a dialog until the riddle before it is solved. Every answer goes through resoudre, which checks
 * that a wrong answer is refused before the right one is accepted.
 */
package Propagation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;

import source.Jeu;

/**
 * La salle Propagation lancée seule par son Main, puis ses quatre énigmes dans l'ordre. Chacune
 * s'ouvre par la flèche, puis par sa zone de l'image.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(OrderAnnotation.class)
class SallePropagationTest {

    /**
     * The exact message a dialog shows for any wrong answer, compared as is.
     */
    private static final String MAUVAISE = "Mauvaise r\ufffdponse, R\ufffdessayez!";

    /**
     * The per-class lifecycle lets this setup be an instance method; it runs once, so all tests
     * share one running game.
     */
    @BeforeAll
    void lancer() {
        Main.main(new String[0]);
    }

    /**
     * Each answer opens a modal dialog, so it is typed through Jeu.dialogue, which closes the
     * dialog and returns its message; the right answer's message must end with the riddle's
     * number.
     */
    private static void resoudre(String mauvaise, String bonne, int numero) throws Exception {
        assertEquals(MAUVAISE, Jeu.dialogue(() -> Jeu.taper(mauvaise)));
        assertTrue(Jeu.dialogue(() -> Jeu.taper(bonne)).endsWith("l'\ufffdnigme num\ufffdro " + numero));
    }

    @Test
    @Order(1)
    void leLanceurOuvreLaPremiereEnigme() {
        assertTrue(Jeu.image().endsWith("/salle3/textenigme1.png"), Jeu.image());
        Jeu.cliquer(900, 420);
        assertEquals("Salle principale", Jeu.texte());
        assertTrue(Jeu.image().endsWith("/salle3/chambre1.png"), Jeu.image());
    }

    @Test
    @Order(2)
    void leServeurSeResoutParServeur() throws Exception {
        // Before riddle 1 is solved, the phone zone only opens a dialog saying the phone is
        // locked.
        assertTrue(Jeu.dialogue(() -> Jeu.cliquer(200, 340)).startsWith("T\ufffdl\ufffdphone bloqu\ufffd"));
        Jeu.cliquer(150, 80);
        assertTrue(Jeu.image().endsWith("/salle3/zoomenigme1.png"), Jeu.image());
        resoudre("serveurs", "Serveur", 1);
        assertEquals("Enigme 2", Jeu.texte());
    }

    @Test
    @Order(3)
    void leCadenasDuTelephoneSOuvreParSonCode() throws Exception {
        // Once riddle 1 is solved, the same click at (200, 340) opens the phone zoom directly,
        // with no dialog.
        Jeu.cliquer(900, 420);
        Jeu.cliquer(200, 340);
        assertTrue(Jeu.image().endsWith("/salle3/zoomenigme2.png"), Jeu.image());
        // The same digits with a space in them are refused.
        resoudre("7777 337778883388777", "7777337778883388777", 2);
        assertEquals("Enigme 3", Jeu.texte());
    }

    @Test
    @Order(4)
    void laCharadeSeResoutParInternet() throws Exception {
        Jeu.cliquer(900, 420);
        assertTrue(Jeu.dialogue(() -> Jeu.cliquer(880, 280)).startsWith("Code de la porte bloqu\ufffd"));
        Jeu.cliquer(240, 370);
        assertTrue(Jeu.image().endsWith("/salle3/zoomenigme3.png"), Jeu.image());
        resoudre("intranet", "internet", 3);
        assertEquals("Enigme 4", Jeu.texte());
    }

    @Test
    @Order(5)
    void laPorteSOuvreParSaCombinaison() throws Exception {
        Jeu.cliquer(900, 420);
        assertTrue(Jeu.dialogue(() -> Jeu.cliquer(800, 200)).startsWith("Porte bloqu\ufffde"));
        Jeu.cliquer(890, 285);
        assertTrue(Jeu.image().endsWith("/salle3/zoom4.png"), Jeu.image());
        // The two answers differ only in their last digit.
        resoudre("255255380766", "255255380765", 4);
        assertTrue(Jeu.image().endsWith("/salle3/chambre3.png"), Jeu.image());
    }
}
