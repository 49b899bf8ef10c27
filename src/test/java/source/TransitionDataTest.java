/*
 * Reads two resource files through TransitionData: with 0 as the second argument the entries
 * become dialogues; with 1 they fill the image list.
 */
package source;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

class TransitionDataTest {

    @Test
    void lesEntreesSontCoupeesAuxDiesesEtLesBarresNDeviennentDesRetoursALaLigne() throws Exception {
        List<String> questions = new TransitionData("/ressources/Salle1/enigme2/egFiles/questionsQuiz.eg", 0)
                .getListeDialogues();
        assertEquals(6, questions.size());
        // Backslash-n sequences in the file come back as real line breaks.
        assertEquals("Question 4 : que vaut 1 << 3 ?\n1. 3\n2. 4\n3. 6\n4. 8", questions.get(3));

        TransitionData images = new TransitionData("/ressources/Salle1/enigme2/egFiles/imagesQuiz.eg", 1);
        // Read as images, the file leaves the dialogue list null.
        assertNull(images.getListeDialogues());
        assertEquals("/ressources/Salle1/enigme2/images/question6.png", images.getListeImages().get(5));
    }
}
