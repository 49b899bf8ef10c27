package beldelin.enigme1;

import source.Joueur;
import source.UIEscapeGame;

/**
 * Creation d'une classe ordinateur pour être utiliser dans plusieurs circonstances
 **/
public class Ordinateur {

    /**
     * si cableEth = false => le cable Ethernet n'est pas brancher
     * si cableEth = true => le cable Ethernet est brancher
     */
    private static boolean cableEth = false;
    /**
     * si cableAlim = false => le cable Alimentation n'est pas brancher
     * si cableAlim = true => le cable Alimentation est brancher
     */
    private static boolean cableAlim = false;
    /**
     * Étape courante de l'ordinateur : vaut 0 au départ, puis va de 1 à 6
     * (après 6, elle revient à 1)
     */
    private static int phase = 0;

    /**
     * mdp = false => l'utilisateur ne peut accéder à la console (UIEscapeGame)
     * si mdp = true => l'utilisateur peut accéder à la console
     */
    private static boolean mdp = false;
    /**
     * La variable mdpVal en elle même, on peut la changer si l'on souhaite
     */
    private static String mdpVal = "1208";

    /**
     * lapin = 0 => utilisateur ne possède pas le lapin
     * lapin = 1 => utilisateur possède le lapin
     */
    private static int lapin = 0;
    /**
     * cableAlimPrit = false => le cable d'alimentation est encore dans le bureau
     * si cableAlimPrit = true => le cable d'alimentation du bureau à été pris
     */
    private static boolean cableAlimPrit = false;

    /**
     * cableEthPrit = false => le cable d'ethernet est encore dans le bureau
     * si cableEthPrit = true => le cable d'ethernet du bureau à été pris
     */
    private static boolean cableEthPrit = false;

    /**
     * Method permettant la verification de la presence ou non du cable d'alimentation dans l'inventaire du joueur
     * Si le cable est présent, cableAlim passe à true
     */
    public static void brancherAlim() {
        // Depends on the inventory holding the exact name "Cable Alimentation". cableAlim is never
        // set back to false, even if the item later leaves the inventory.
        if (Joueur.getList().contains("Cable Alimentation")) {
            cableAlim = true;
        }
    } // Fin de la méthode vérification cable Alim

    /**
     * Method permettant la verification de la presence ou non du cable d'ethernet dans l'inventaire du joueur
     * Si le cable est présent, cableEth passe à true
     */
    public static void brancherEth() {
        // Same rule as brancherAlim, with the name "Cable Ethernet".
        if (Joueur.getList().contains("Cable Ethernet")) {
            cableEth = true;
        }
    } // Fin de la méthode verification cable Ethernet

    /**
     * Method permettant de tester si le cable Ethernet est branché ou non
     *
     * @return retourne la valeur de la boolean cableEth
     */
    public static boolean isCableEth() {
        return cableEth;
    } // Fin de la méthode isCableEth

    /**
     * Method permettant de tester si le cable d'alimentation est branché ou non
     *
     * @return retourne la valeur de la boolean cableAlim
     */
    public static boolean isCableAlim() {
        return cableAlim;
    } // Fin de la méthode isCableAlim

    /**
     * Method permettant de tester si les deux cables sont branchés
     *
     * @return retourne la valeur true si les deux cables sont branchés ou bien retourne false si l'une des deux valeur
     * est false
     */
    public static boolean estBranche() {
        // Equivalent to isCableEth() && isCableAlim().
        if (isCableEth() && isCableAlim()) {
            return true;
        } else {
            return false;
        }
    } // Fin de la méthode verification la condition si les deux cables sont branchés

    /**
     * Method permettant de tester la valeur de la variable phase
     *
     * @return retourne la valeur de la variable (entier) phase
     */
    public static int getPhase() {
        // Phase is 0 only before the first setPhase call. After that it stays within 1 to 6.
        return phase;
    } // Fin de la méthode test la valeur de la variable phase

    /**
     * Method permettant d'incrémenter la valeur de la variable phase
     */
    public static void setPhase() {
        // Cycles through 1 to 6. For example, phase 6 becomes 7 and is reset to 1, so 0 is never
        // reached again.
        phase = getPhase() + 1;

        if (phase == 7) {
            phase = 1;
        }
    } // Fin de la méthode incrementation phase

    /**
     * Method permettant de permettre à l'utilisateur d'utiliser une console
     */
    public static void setEnableMDP() {
        // No method in this class sets mdp back to false.
        mdp = true;
    } // Fin de la methode MDP TRUE

    /**
     * Method permettant de tester si l'utilisateur à la possibilité de taper un MDP ou non
     *
     * @return retourne la valeur de la variable booleenne mdp
     */
    public static boolean getEnableMDP() {
        return mdp;
    }

    /**
     * Method permettant de vérifier que le MDP entrée par l'utilisateur est correct
     *
     * @param saisie le mot saisi par l'utilisateur
     * @return retourne true si le MDP est bon ou false si le MDP n'est pas bon
     */
    public static boolean verifMDP(String saisie) {
        // Throws NullPointerException if saisie is null. The comparison is exact, with no
        // trimming, so an entry with surrounding spaces is rejected.
        if (saisie.equals(mdpVal)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Method permettant de tester ou de retourner la valeur de la variable lapin
     *
     * @return retourne la valeur de la variable lapin (entier)
     */
    public static int getLapin() {
        // Only 0 and 1 are ever stored. setLapin is the only writer after initialisation.
        return lapin;
    }

    /**
     * Method permettant de passer la variable lapin à 1
     */
    public static void setLapin() {
        lapin = 1;
    }

    /**
     * Method permettant de tester si le cable d'alimentation de Lya a été pris ou non
     *
     * @return retourne la valeur de la variable booleenne cableAlimPrit
     */
    public static boolean isCableAlimPrit() {
        return cableAlimPrit;
    }

    /**
     * Method permettant de passer la variable cableAlimPrit à l'état true
     */
    public static void setCableAlimPrit() {
        // The Prit flags only ever move from false to true.
        cableAlimPrit = true;
    }

    /**
     * Method permettant de tester si le cable d'ethernet de Lya a été pris ou non
     *
     * @return retourne la valeur de la variable booleenne cableEthPrit
     */
    public static boolean isCableEthPrit() {
        return cableEthPrit;
    }

    /**
     * Method permettant de passer la variable cableEthPrit à l'état true
     */
    public static void setCableEthPrit() {
        cableEthPrit = true;
    }

    /**
     * Method permettant de faire la vérification des moments où c'est conditions sont remplient afin d'afficher un
     * texte, une image et de modifier la salle (afin de posséder un background pour le contenant
     * sur la console)
     */
    public static void verif() throws Exception {
        // The checks run in sequence, and each one that matches replaces the image and text set
        // before it, so the last matching check wins. With both cables on, the single-cable
        // screens are overwritten by the combined one, and an enabled password overrides
        // everything. The alim, eth and no-cable checks between them cover every case, so salle is
        // always 0 afterwards.
        if (Mur.getEtatCableAlim()) {
            UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SallePCAlim.png");
            UIEscapeGame.changerTexteArea("Vous avez brancher le cable Alimentation");
            Mur.setSalle(0);
        }
        if (Mur.getEtatCableEth()) {
            UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SallePCEth.png");
            UIEscapeGame.changerTexteArea("Vous avez brancher le cable Ethernet");
            Mur.setSalle(0);
        }
        // Placed after the single-cable checks so its image replaces theirs.
        if (Mur.getEtatCableAlim() && (Mur.getEtatCableEth())) {
            UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SallePCAlimEth.png");
            UIEscapeGame.changerTexteArea("Vous avez brancher les cables");
            Mur.setSalle(0);
        }
        if ((!Mur.getEtatCableAlim()) && (!Mur.getEtatCableEth())) {
            UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/SallePC.png");
            UIEscapeGame.changerTexteArea("Vous voici dans la salle principale, vous devez rebrancher Lya");
            // The door is closed only in the no-cable state. No branch here opens it.
            Mur.setEtatPorteFalse();
            Mur.setSalle(0);
        }
        // Kept last so the password screen takes priority over every cable state.
        if (Ordinateur.getEnableMDP()) {
            UIEscapeGame.changerImage("/ressources/salle2/enigme1/Dessin/PcAllumerMDP.png");
            UIEscapeGame.changerTexteArea("Vous voici dans la salle principale, vous devez trouvez le mot de passe \ufffd 4 chiffres");
            Mur.setSalle(0);
        }
    } //Fin de la methode verif
}
