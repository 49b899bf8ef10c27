package source;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Aide des tests : joue dans la fenêtre partagée comme un joueur (boutons, clics sur l'image,
 * saisie) et relit ce qu'elle montre.
 */
public final class Jeu {

    private Jeu() {
    }

    /**
     * Ouvre la fenêtre puis lance une partie d'une seule salle, comme les lanceurs du jeu.
     */
    public static void lancer(Callable<Salle> salle) throws Exception {
        UIEscapeGame fenetre = new UIEscapeGame();
        fenetre.setVisible(true);
        Partie partie = new Partie();
        partie.ajouterSalle(salle.call());
        partie.lancerPartie();
    }

    public static List<String> textes(String chemin) throws Exception {
        return new TransitionData(chemin, 0).getListeDialogues();
    }

    public static void entrer() {
        appuyer(UIEscapeGame.getEnter());
    }

    public static void bouton(int numero) {
        JButton[] boutons = {UIEscapeGame.getButton1(), UIEscapeGame.getButton2(),
                UIEscapeGame.getButton3(), UIEscapeGame.getButton4()};
        appuyer(boutons[numero - 1]);
    }

    private static void appuyer(JButton bouton) {
        // Un joueur ne peut pas cliquer sur un bouton caché.
        assertTrue(bouton.isShowing(), "bouton caché : " + bouton.getText());
        // Sur le fil de Swing, comme un vrai clic : un changement de focus en attente ne peut plus
        // désarmer le bouton au milieu du clic.
        try {
            SwingUtilities.invokeAndWait(() -> bouton.doClick(0));
        } catch (InvocationTargetException e) {
            throw (RuntimeException) e.getCause();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void saisir(String texte) {
        UIEscapeGame.getjTextField1().setText(texte);
    }

    public static void taper(String texte) {
        saisir(texte);
        entrer();
    }

    /**
     * Un clic du joueur sur l'image, aux coordonnées de l'image.
     */
    public static void cliquer(int x, int y) {
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
            UIEscapeGame.getImage().dispatchEvent(new MouseEvent(UIEscapeGame.getImage(), id,
                    System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
        }
    }

    public static String texte() {
        return UIEscapeGame.getjTextArea2().getText();
    }

    /**
     * Le chemin de l'image affichée, null pour une image dessinée en mémoire.
     */
    public static String image() {
        return ((ImageIcon) UIEscapeGame.getImage().getIcon()).getDescription();
    }

    public static String compteARebours() {
        return ((JTextField) UIEscapeGame.getTimer().getContentPane().getComponent(0)).getText();
    }

    public static boolean fenetreOuverte(String titre) {
        for (Window fenetre : Window.getWindows()) {
            if (fenetre instanceof Frame && titre.equals(((Frame) fenetre).getTitle()) && fenetre.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Attend, dix secondes au plus, que la zone de texte commence par debut.
     */
    public static void attendreTexte(String debut) throws InterruptedException {
        long limite = System.currentTimeMillis() + 10000;
        while (!texte().startsWith(debut)) {
            if (System.currentTimeMillis() > limite) {
                fail("attendu « " + debut + " », affiché « " + texte() + " »");
            }
            Thread.sleep(50);
        }
    }

    /**
     * Fait l'action, qui doit ouvrir une boîte de dialogue modale, la ferme par OK et rend son
     * message.
     */
    public static String dialogue(Runnable action) throws InterruptedException {
        Thread joueur = new Thread(action);
        joueur.start();
        long limite = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < limite) {
            for (Window fenetre : Window.getWindows()) {
                if (fenetre instanceof JDialog && fenetre.isShowing()) {
                    JOptionPane boite = (JOptionPane) ((JDialog) fenetre).getContentPane().getComponent(0);
                    boite.setValue(JOptionPane.OK_OPTION);
                    joueur.join(10000);
                    return String.valueOf(boite.getMessage());
                }
            }
            Thread.sleep(50);
        }
        return fail("aucune boîte de dialogue");
    }

    /**
     * Fait l'action et rend le statut du System.exit qu'elle appelle, -1 sans sortie.
     */
    @SuppressWarnings("removal")
    public static int sortie(Runnable action) {
        int[] statut = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                statut[0] = code;
                throw new SecurityException("sortie");
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            // La sortie demandée, arrêtée ici.
        } finally {
            System.setSecurityManager(null);
        }
        return statut[0];
    }
}
