/*
 * Plays the beldelin room through the shared window: the cables and password of the first riddle,
 * the address pair that reconnects Lya, the packet route to router 13 and the letter puzzle. Tests
 * run in Order and share one game, so each starts on the screen the previous one left.
 */
package beldelin.Salle2Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;

import source.Jeu;
import source.UIEscapeGame;

/**
 * La salle beldelin jouée dans l'ordre : S2E1, la transition, S2E2, S2E3 et S2E4.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(OrderAnnotation.class)
class SalleBeldelinTest {

    @BeforeAll
    void lancer() throws Exception {
        Jeu.lancer(SalleBeldelin::new);
    }

    @Test
    @Order(1)
    void lesCablesBranchesEtLeLapinSuiviLeMotDePasse1208RebrancheLya() throws Exception {
        // The right password, typed before anything is connected, is still refused with a request
        // to plug Lya in first.
        Jeu.taper("1208");
        assertEquals("Fini branche Lya avant d'essayer de trouver son mot de passe", Jeu.texte());
        // Image coordinates clicked in this order, each on the scene the previous click opened;
        // moving one pair or changing a scene's layout breaks every later click.
        int[][] clics = {
            {800, 400}, {500, 300},                         // l'histoire, la porte d'entrée
            {890, 340}, {868, 297}, {930, 200}, {75, 313},  // salle du matériel : la porte, le câble d'alimentation
            {105, 368}, {630, 148}, {860, 317},             // salle serveur : le câble Ethernet
            {450, 475}, {660, 335},                         // les deux branchements
            {645, 480}, {475, 146}, {190, 140}, {585, 250}, {443, 267}, {617, 336}, {488, 98}, // le lapin
            {890, 440}};                                    // l'ordinateur
        for (int[] clic : clics) {
            Jeu.cliquer(clic[0], clic[1]);
        }
        assertTrue(Jeu.image().endsWith("/salle2/enigme1/Dessin/PcAllumerMDP.png"), Jeu.image());
        assertTrue(Jeu.texte().endsWith("trouvez le mot de passe \ufffd 4 chiffres"), Jeu.texte());
        // Length is checked before value: two digits give the four-digit message, while 1234 has
        // the right length and is only wrong.
        Jeu.taper("12");
        assertEquals("Le mot de passe est a 4 chiffre", Jeu.texte());
        Jeu.taper("1234");
        assertEquals("Tu t'es tromp\ufffd de mot de passe", Jeu.texte());
        Jeu.taper("1208");
        assertEquals(Jeu.textes("/ressources/salle2/enigme2/egFiles/dialogue.eg").get(0), Jeu.texte());
    }

    /**
     * Une fenêtre montre une table ARP mise en page, donc lisible dès son ouverture.
     */
    private static boolean tableARPOuverte() {
        // Walks every window; a JTextArea of width 0 has not been laid out yet, so only a positive
        // width counts as readable.
        for (Window fenetre : Window.getWindows()) {
            if (fenetre.isShowing() && fenetre instanceof JFrame
                    && ((JFrame) fenetre).getContentPane().getComponent(0) instanceof JTextArea
                    && ((JFrame) fenetre).getContentPane().getComponent(0).getWidth() > 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    @Order(2)
    void ladresseDeLyaLueSurUnAutreOrdinateurLaConnecte() {
        Jeu.entrer();
        Jeu.entrer();
        Jeu.entrer();
        assertTrue(Jeu.texte().startsWith("J'ai besoin de me connecter"), Jeu.texte());
        // Switching computer asks for a number; text and a computer that does not exist are each
        // refused, then computer 1 is shown.
        Jeu.bouton(1);
        Jeu.taper("un");
        assertEquals("Ce n'est pas un chiffre.", Jeu.texte());
        Jeu.taper("3");
        assertEquals("Cet ordinateur n'existe pas.", Jeu.texte());
        Jeu.bouton(1);
        Jeu.taper("1");
        assertTrue(Jeu.image().endsWith("/salle2/enigme2/Ordi1.png"), Jeu.image());
        Jeu.bouton(2);
        assertTrue(Jeu.texte().contains("\n192.168.0.54\t\tAF:79:E7:C9:6C:67\tDynamique"), Jeu.texte());
        Jeu.bouton(4);
        assertTrue(tableARPOuverte());
        Jeu.taper("192.168.0.54");
        assertTrue(Jeu.texte().startsWith("Rentrer des informations dans cet ordinateur semble inutile"));

        Jeu.bouton(3);
        assertTrue(Jeu.texte().endsWith("Quelle adresse IP dois-je mettre ?"), Jeu.texte());
        // The last octet 256 is above 255, so the IP is refused before any MAC is asked.
        Jeu.taper("192.168.0.256");
        assertTrue(Jeu.texte().startsWith("Cette addresse n'est pas valide"), Jeu.texte());
        Jeu.taper("192.168.0.54");
        // Lowercase hex digits are refused as an invalid MAC, after which only the MAC is asked
        // again.
        Jeu.taper("af:79:e7:c9:6c:67");
        assertTrue(Jeu.texte().startsWith("L'adresse MAC n'est pas valide"), Jeu.texte());
        // A well-formed MAC that is not Lya's is refused, and entry starts over from the IP.
        Jeu.taper("AF:79:E7:C9:6C:66");
        assertTrue(Jeu.texte().startsWith("On dirait que"), Jeu.texte());
        Jeu.taper("192.168.0.54");
        Jeu.taper("AF:79:E7:C9:6C:67");
        assertEquals("C'est bon ! Je suis connect\ufffd ! Merci.", Jeu.texte());
        assertFalse(tableARPOuverte());
    }

    @Test
    @Order(3)
    void lePaquetVaDu1Au13ParLesRoutesEnEtatDeMarche() throws Exception {
        Jeu.cliquer(900, 450);
        assertTrue(Jeu.texte().startsWith("Il faut trouver une route vers le routeur 13"), Jeu.texte());
        Jeu.bouton(1);
        assertTrue(Jeu.texte().startsWith("Entrez dans la zone de texte le num"), Jeu.texte());
        // The hop to 3 works, but router 4 does not answer from 3.
        Jeu.taper("3");
        Jeu.taper("4");
        assertTrue(Jeu.texte().endsWith("le routeur 4 ne r\ufffdponds pas, la route doit avoir un probl\ufffdme"));
        // The displayed icon is an image drawn in memory; its pixel at (290, 285) must equal the
        // stop sign's top-left pixel, showing that the sign was drawn on the map there.
        BufferedImage stop = ImageIO.read(getClass().getResource("/ressources/salle2/enigme3/stop.png"));
        BufferedImage affichee = (BufferedImage) ((ImageIcon) UIEscapeGame.getImage().getIcon()).getImage();
        assertEquals(stop.getRGB(0, 0), affichee.getRGB(290, 285));
        // Neither a router with no route from here nor a router that does not exist moves the
        // packet.
        Jeu.taper("5");
        assertTrue(Jeu.texte().endsWith("Il n'y a pas de route vers le routeur 5"), Jeu.texte());
        Jeu.taper("14");
        assertTrue(Jeu.texte().endsWith("Le routeur 14 n'existe pas"), Jeu.texte());
        // Il reste 7 sauts : le huitième fait expirer le paquet.
        for (int i = 0; i < 4; i++) {
            Jeu.taper("1");
            Jeu.taper("3");
        }
        assertTrue(Jeu.texte().startsWith("Erreur : le paquet a expir\ufffd au Routeur 1"), Jeu.texte());
        Jeu.taper("2");
        Jeu.bouton(4);
        assertEquals("Position actuelle : Routeur 1\nTTL : 8", Jeu.texte());
        // Seven hops, 1 to 2 to 4 to 7 to 9 to 11 to 8 to 10, take the TTL from 8 down to 1;
        // router 4 answers when reached from 2.
        for (String routeur : new String[] {"2", "4", "7", "9", "11", "8", "10"}) {
            Jeu.taper(routeur);
        }
        assertEquals("Position actuelle : Routeur 10\nTTL : 1", Jeu.texte());
        Jeu.taper("13");
        assertTrue(Jeu.texte().startsWith("Lya a envoyé cette suite de lettres"), Jeu.texte());
    }

    @Test
    @Order(4)
    void leTexteDecodeRemisEnOrdreDonneLesHommesSontCruels() {
        assertTrue(Jeu.texte().endsWith("\n65 73 4C 20 73 6F 6D 6D 68 65 20 6E 6F 74 73 20 6C 75 63 65 72 73 "));
        Jeu.bouton(1);
        assertTrue(Jeu.fenetreOuverte("ascii.html"));
        // The plain sentence is refused; the scrambled string below is the accepted answer, and
        // accepting it closes the ascii.html window.
        Jeu.taper("Les hommes sont cruels");
        assertTrue(Jeu.texte().startsWith("La traduction n'est pas la bonne"), Jeu.texte());
        Jeu.taper("esL sommhe nots lucers");
        assertFalse(Jeu.fenetreOuverte("ascii.html"));

        // Le curseur et la lettre portée passent d'un bout à l'autre ; Reinitialiser rend l'ordre de départ.
        Jeu.bouton(2);
        // Button 2 moves the cursor one letter left, wrapping from the first letter round to the
        // last one, the s.
        assertEquals("Vous etes positionné sur la lettre : s\nesL sommhe nots lucers", Jeu.texte());
        Jeu.bouton(3);
        Jeu.bouton(4);
        Jeu.bouton(2);
        // Button 3 wraps the cursor back to the first letter, 4 picks that letter up, and 2
        // carries it left onto the last place, so the e and the s swap.
        assertEquals("Vous etes positionné sur la lettre : e\nssL sommhe nots lucere", Jeu.texte());
        Jeu.bouton(1);
        assertEquals("Vous etes positionné sur la lettre : e\nesL sommhe nots lucers", Jeu.texte());
        Jeu.bouton(4);

        // Chaque lettre attendue est portée vers la gauche jusqu'à sa place.
        String but = "Les hommes sont cruels";
        // Mirrors the game's cursor index so that the button presses can be counted.
        int curseur = 0;
        // For each place still wrong, button 3 moves right to the first needed letter after it, 4
        // picks it up, 2 carries it left (each step swaps it with its neighbour), and 4 drops it.
        // For example, at place 0 of esL the L sits at index 2: two presses of 3 and two of 2 give
        // Les.
        for (int place = 0; !Jeu.texte().startsWith(but); place++) {
            String ordre = Jeu.texte().substring(Jeu.texte().indexOf('\n') + 1);
            if (ordre.charAt(place) != but.charAt(place)) {
                for (int lettre = ordre.indexOf(but.charAt(place), place + 1); curseur < lettre; curseur++) {
                    Jeu.bouton(3);
                }
                Jeu.bouton(4);
                for (; curseur > place; curseur--) {
                    Jeu.bouton(2);
                }
                Jeu.bouton(4);
            }
        }
        assertEquals(but + "\n", Jeu.texte());
        // Button 2 keeps no listener once the puzzle is solved.
        assertEquals(0, UIEscapeGame.getButton2().getActionListeners().length);
    }
}
