package beldelin.enigme1;

/**
 * Classe mise en place pour facilité l'utilisation des variables dans les différentes classes
 */
public class Mur {
    /**
     * -1 c'est la salle de base
     * 0 = Salle principale
     */
    private static int salle = -1;
    /**
     * Indique si la porte est ouverte
     */
    private static boolean porteOuverte = false;

    /**
     * si cableAlimOn = false : le cable d'alimentation de Lya n'est pas encore actif
     * si cableAlimOn = true : le cable d'alimentation de Lya est actif
     */
    private static boolean cableAlimOn = false;

    /**
     * si cableEthOn = false : le cable d'ethernet de Lya n'est pas encore actif
     * si cableEthOn = true : le cable d'ethernet de Lya est actif
     */
    private static boolean cableEthOn = false;

    /**
     * si histoire = false : l'astuce n'est pas activée
     * si histoire = true : l'astuce est activée
     */
    private static boolean histoire = false;

    /**
     * si calendrier = false : le calendrier n'est pas encore actif
     * si calendrier = true : le calendrier est actif
     */
    private static boolean calendrier = false;

    /**
     * Permet de modifier salle
     */
    public static void setSalle(int numero) {
        // No range check is made. Every call in Ordinateur.verif passes 0.
        salle = numero;
    }

    /**
     * Permet de retourner le numéro de la salle
     */
    public static int getSalle() {
        return salle;
    }

    /**
     * Permet de vérifier si la porte est ouverte ou non
     *
     * @return retourne la valeur de la boolean porteOuverte
     */
    public static boolean getEtatPorte() {
        return porteOuverte;
    }

    /**
     * Permet d'ouvrir la porte
     * porteOuverte = true
     */
    public static void setEtatPorteTrue() {
        // porteOuverte is the only flag here that can be set back to false, through
        // setEtatPorteFalse.
        porteOuverte = true;
    }

    /**
     * Permet de fermer de la porte
     * porteOuverte = false
     */
    public static void setEtatPorteFalse() {
        porteOuverte = false;
    }

    /**
     * Méthode permettant de tester l'état du cable d'alimentation
     *
     * @return retourne la valeur de la boolean cableAlimOn
     */
    public static boolean getEtatCableAlim() {
        // cableAlimOn, cableEthOn and histoire live in static fields and are shared by every class
        // that uses Mur.
        return cableAlimOn;
    }

    /**
     * Méthode permettant de tester l'état du cable d'ethernet
     *
     * @return retourne la valeur de la boolean cableEthOn
     */
    public static boolean getEtatCableEth() {
        return cableEthOn;
    }

    /**
     * Méthode permettant d'activer le cable d'alimentation
     * cableAlimOn = true
     *
     * @return retourne true
     */
    public static boolean setCableAlimOn() {
        // Always returns true, so the return value carries no information. Nothing in this class
        // sets the flag back to false.
        cableAlimOn = true;
        return true;
    }

    /**
     * Method permettant de tester si l'astuce est active
     *
     * @return retourne la valeur de histoire
     */
    public static boolean getHistoire() {
        return histoire;
    }

    /**
     * Method permettant de rendre active l'astuce
     * histoire = true
     *
     * @return retourne true
     */
    public static boolean setHistoire() {
        // Always returns true. setCalendrier can set histoire back to false.
        histoire = true;
        return true;
    }

    /**
     * Method permettant de tester si le calendrier est actif ou non
     *
     * @return retourne la valeur de la boolean calendrier
     */
    public static boolean getCalendrier() {
        return calendrier;
    }

    /**
     * Method modifiant histoire selon l'état du calendrier :
     * si le calendrier est actif, histoire = false, sinon histoire = true
     *
     * @return retourne la nouvelle valeur de histoire
     */
    public static boolean setCalendrier() {
        // Despite its name, this writes histoire, not calendrier. calendrier is never assigned in
        // this class, so here it stays false, the else branch runs, and the method returns true.
        if (getCalendrier()) {
            histoire = false;
            return false;
        } else {
            histoire = true;
            return true;
        }
    }

    /**
     * Method permettant d'activer le cable d'ethernet
     * cableEthOn = true
     *
     * @return retourne true
     */
    public static boolean setCableEthOn() {
        // Always returns true. This flag is separate from Ordinateur's cableEth, which verif does
        // not read.
        cableEthOn = true;
        return true;
    }


}
