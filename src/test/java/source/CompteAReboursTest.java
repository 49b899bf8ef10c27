/*
 * Checks that the countdown starts near one hour and ticks once a second. It then checks that
 * reaching zero hands the game to the game-over texts, whose final Enter exits with status 0.
 */
package source;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

import terminus.SalleTerminus;

class CompteAReboursTest {

    /**
     * Converts hh:mm:ss to seconds; for example, 00:59:58 gives 0 + 3540 + 58 = 3598.
     */
    private static int secondes(String horloge) {
        String[] parts = horloge.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    @Test
    void aZeroLeJeuPerduPrendLaMainEtSonDernierEnterTermineLeProgramme() throws Exception {
        // Dans la salle terminus, Enter est désactivé.
        Jeu.lancer(SalleTerminus::new);
        int depart = secondes(Jeu.compteARebours());
        // A start between 3590 and 3600 leaves room for time spent before the first reading.
        assertTrue(depart <= 3600 && depart >= 3590, Jeu.compteARebours());
        Thread.sleep(2500);
        int ecoule = depart - secondes(Jeu.compteARebours());
        // A 2.5-second wait may cross two or three second boundaries, so 2 and 3 are both
        // accepted.
        assertTrue(ecoule >= 2 && ecoule <= 3, "secondes écoulées : " + ecoule);

        // Le test abrège l'heure : il ne reste qu'une seconde.
        Field reste = WindowTimer.class.getDeclaredField("timeRemaining");
        reste.setAccessible(true);
        reste.setInt(UIEscapeGame.getTimer(), 1);
        List<String> textes = Jeu.textes("/ressources/gameover_texte.eg");
        Jeu.attendreTexte(textes.get(0));

        // Game over removes button 1's listeners and leaves Enter with exactly one.
        assertEquals(0, UIEscapeGame.getButton1().getActionListeners().length);
        assertEquals(1, UIEscapeGame.getEnter().getActionListeners().length);
        assertFalse(UIEscapeGame.getTimer().isVisible());
        Jeu.entrer();
        assertEquals(textes.get(1), Jeu.texte());
        Jeu.entrer();
        assertEquals(0, Jeu.sortie(Jeu::entrer));
    }
}
