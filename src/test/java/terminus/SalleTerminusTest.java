/*
 * Plays the terminus room in order: its two clue objects, the bit lock, and the final password,
 * which stops the countdown and ends the program on the last Enter. All tests share one game
 * started once.
 */
package terminus;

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

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(OrderAnnotation.class)
class SalleTerminusTest {

    /**
     * Start of the room's description, shown each time the player comes back to the room.
     */
    private static final String SALLE = "Une d\ufffdsagr\ufffdable odeur de plastique chaud";

    @BeforeAll
    void lancer() throws Exception {
        Jeu.lancer(SalleTerminus::new);
    }

    @Test
    @Order(1)
    void lePostItEtLaFeuilleDonnentLeursIndicesEtRetourRameneALaSalle() {
        assertTrue(Jeu.texte().startsWith(SALLE), Jeu.texte());
        // Button 1 shows the post-it image, a second press shows its hint, and Enter returns to
        // the room.
        Jeu.bouton(1);
        assertTrue(Jeu.image().endsWith("/Salle4/PostIt.jpg"), Jeu.image());
        Jeu.bouton(1);
        assertTrue(Jeu.texte().startsWith("Il y a une très forte allusion aux scies"), Jeu.texte());
        Jeu.entrer();
        assertTrue(Jeu.texte().startsWith(SALLE), Jeu.texte());
        // Enter is disabled while in the room itself.
        assertFalse(UIEscapeGame.getEnter().isEnabled());
        Jeu.bouton(2);
        assertTrue(Jeu.texte().startsWith("Sur le bureau se trouve une feuille"), Jeu.texte());
        Jeu.bouton(2);
        assertTrue(Jeu.texte().startsWith("A chaque mot est associé une clé"), Jeu.texte());
        Jeu.entrer();
        assertTrue(Jeu.texte().startsWith(SALLE), Jeu.texte());
    }

    @Test
    @Order(2)
    void leVerrouSeResoutParDecalagesEtEchanges() {
        Jeu.bouton(3);
        // Pressing 1 then 4 after opening the lock leaves its text as it was at first.
        String depart = Jeu.texte();
        Jeu.bouton(1);
        Jeu.bouton(4);
        assertEquals(depart, Jeu.texte());
        // SWAP 1 et 2, deux décalages à gauche, SWAP 1 et 3.
        for (int bouton : new int[] {3, 1, 2, 1, 1, 3, 1, 3}) {
            Jeu.bouton(bouton);
        }
        // Once the lock is solved, the success image shows and button 1 is disabled.
        assertEquals("0000 0000 0000 0000\n0101 0111 0001 0101", Jeu.texte());
        assertTrue(Jeu.image().endsWith("/Salle4/ecran_shift_swap_success.png"), Jeu.image());
        assertFalse(UIEscapeGame.getButton1().isEnabled());
        Jeu.entrer();
        assertTrue(Jeu.texte().startsWith(SALLE), Jeu.texte());
    }

    @Test
    @Order(3)
    void leMotDePasseArreteLeCompteAReboursEtLaFinTermineLeProgramme() throws Exception {
        Jeu.bouton(4);
        // saisir only fills the field and button 1 submits it, so no Enter is needed; a password
        // one digit off is refused.
        Jeu.saisir("1762-8741-8427");
        Jeu.bouton(1);
        assertEquals("Mot de passe incorrect.", Jeu.texte());
        Jeu.saisir("1762-8741-8426");
        Jeu.bouton(1);
        List<String> textes = Jeu.textes("/ressources/Salle4/fin_texte.eg");
        assertEquals(textes.get(0), Jeu.texte());
        // The right password hides the countdown window.
        assertFalse(UIEscapeGame.getTimer().isVisible());
        Jeu.entrer();
        assertEquals(textes.get(1), Jeu.texte());
        Jeu.entrer();
        // Each Enter shows the next ending text; the next one, run under Jeu.sortie, must call
        // System.exit with status 0.
        assertEquals(0, Jeu.sortie(Jeu::entrer));
    }
}
