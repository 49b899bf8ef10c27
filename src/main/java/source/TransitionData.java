/*
 * Loads a transition's script from classpath resources. Each file is read whole, its lines are
 * joined, and the result is split on '#' into one text or image-path entry per segment. The
 * two-path constructor fills both lists. The mode constructor fills the dialogues for 0, the
 * images for 1 and neither otherwise, leaving any unfilled list null.
 */
package source;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TransitionData {

    private List<String> listeDialogues;
    private List<String> listeImages;
    private HashMap<String, String> questionReponse;

    FileReader file = null;
    BufferedReader reader = null;

    public TransitionData(String pathToScriptFile, String pathToImagesLinks) throws FileNotFoundException, IOException {
        constructionsListeDialogues(pathToScriptFile);
        constructionListeImages(pathToImagesLinks);
    }

    public TransitionData(String pathToFile, int transitionMode) throws FileNotFoundException, IOException {
        switch (transitionMode) {
            case 0:
                constructionsListeDialogues(pathToFile);
                break;
            case 1:
                constructionListeImages(pathToFile);
                break;
            default:
        }
    }

    private void constructionListeImages(String pathToImagesLinks) throws IOException, FileNotFoundException {
        String retour = reader(pathToImagesLinks);
        // split drops trailing empty strings, so "a#b#" gives exactly two entries.
        setListeImages(retour.split("#"));
    }

    private void constructionsListeDialogues(String pathToScriptFile) throws FileNotFoundException, IOException {
        String retour = reader(pathToScriptFile);
        setListeDialogues(retour.split("#"));
    }

    private String reader(String pathToScriptFile) throws IOException {
        // Class.getResourceAsStream resolves the path, so a leading '/' starts at the classpath
        // root; the reader decodes with the platform default charset.
        reader = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream(pathToScriptFile)));
        String retour = "";
        String currentLine;
        while ((currentLine = reader.readLine()) != null) {
            // Lines are joined with no separator, so the lines "Bonjour#Au" and "revoir" become
            // "Bonjour#Aurevoir", which splits into "Bonjour" and "Aurevoir".
            retour += currentLine;
        }
        reader.close();
        // A line break inside an entry must be written in the file as the two characters backslash
        // and n.
        retour = retour.replace("\\n", "\n");
        return retour;
    }

    public List<String> getListeDialogues() {
        return this.listeDialogues;
    }

    public List<String> getListeImages() {
        return this.listeImages;
    }

    public void setListeDialogues(String[] listeDialogues) {
        this.listeDialogues = Arrays.asList(listeDialogues);
    }

    public void setListeImages(String[] listeImages) {
        this.listeImages = Arrays.asList(listeImages);
    }
}
