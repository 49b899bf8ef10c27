/*
 * Runs a network puzzle over three simulated PCs held in pc, driven entirely by actionPerformed
 * reacting to the window's Enter key and four buttons. The player starts on PC 0, moves between
 * machines with button 1 and a typed number, and reads each machine's ARP table inline or in popup
 * windows. Back on PC 0, Enter takes an IP and then a MAC and passes the pair to PC 0's table. The
 * puzzle is solved once every PC reports connected. The flags changPOS and IPtrue, together with
 * position, decide how each Enter press is read, and finish unhooks the listeners and closes the
 * popups.
 */
package beldelin.enigme2;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.JTextArea;

import source.Enigme;
import source.UIEscapeGame;

public class S2E2 extends Enigme
{

    //String des textes
    private String intro;
    private String change;
    private String LyaIP;
    private String LyaMAC;
    private String IPok;
    private String IPko;
    private String MACko;
    private String fin;
    private String finko;
    private String POSko;
    private String POSok;
    private String ErPOS;
    private String POSstr;

    private String s1;
    private String IPobj;
    private String MACobj;

    /**
     * Prefix of the machine pictures; the full path is prefix + position + ".png", so position 2
     * gives "/ressources/salle2/enigme2/Ordi2.png".
     */
    private static final String POSFILE="/ressources/salle2/enigme2/Ordi";

    public static final String pathToFile ="/ressources/salle2/enigme2/egFiles/dialogue.eg";
    public static final String pathToImage="/ressources/salle2/enigme2/egFiles/image.eg";
    //Indique si une IP valable a deja ete saisie
    boolean IPtrue = false;

    /**
     * Set by "Changer ordinateur" so that the next Enter is read as a machine number rather than
     * as an address; any other button clears it.
     */
    boolean changPOS=false;

    //Position de depart
    private int position = 0;

    //Liste des fenetres ouvertes
    //ATTENTION, TOUJOURS METTRE A JOUR LE NOMBRE DE FENETRES OUVERTES
    private ArrayList<JFrame> window = new ArrayList<>();


    /**
     * Registers this puzzle as listener on Enter and all four buttons, which finish removes again.
     * It shows PC 0's picture and leaves buttons 3 and 4 disabled, because the player starts on PC
     * 0 already.
     */
    @Override
    public void init(){
        this.intro =  "J'ai besoin de me connecter au r\ufffdseau local, mais je n'arrive pas \ufffd "+
                "atteindre l'h\ufffdte... "+
                "Regarde dans les autres ordinateurs s'ils disposent de son adresse !";
        this.change = "Voici la liste des ordinateurs accessibles :";
        this.LyaIP = "Vous \ufffdtes finalement de retour. Quelle adresse IP dois-je mettre ?";
        this.LyaMAC = "Vous \ufffdtes finalement de retour. Quelle adresse MAC dois-je mettre ?";
        this.IPok = "Tr\ufffds bien. A quelle adresse MAC dois-je l'attribuer ?";
        this.IPko = "Cette addresse n'est pas valide... Vous pouvez r\ufffdessayer ?";
        this.MACko = "L'adresse MAC n'est pas valide, vous pouvez r\ufffdessayer ?";
        this.fin = "C'est bon ! Je suis connect\ufffd ! Merci.";
        this.finko = "On dirait que \ufffda ne fonctionne pas... Continuez de chercher, je crois en vous !";
        this.POSko = "Cet ordinateur n'existe pas.";
        this.POSok = "Vous \ufffdtes maintenant sur l'ordinateur ";
        this.ErPOS = "Rentrer des informations dans cet ordinateur semble inutile. Je devrais plut\ufffdt retourner voir Lya";
        this.POSstr = "Ce n'est pas un chiffre.";

        //affichage initial
        UIEscapeGame.changerTexteArea(this.intro);
        UIEscapeGame.getEnter().addActionListener(this);

        //Activer boutons
        UIEscapeGame.getButton1().setVisible(true);
        UIEscapeGame.getButton1().addActionListener(this);
        UIEscapeGame.changerTextBouton1("Changer ordinateur");
        UIEscapeGame.getButton2().setVisible(true);
        UIEscapeGame.getButton2().addActionListener(this);
        UIEscapeGame.changerTextBouton2("Afficher ARP");
        UIEscapeGame.getButton3().setVisible(true);
        UIEscapeGame.getButton3().addActionListener(this);
        UIEscapeGame.changerTextBouton3("Retour Lya");
        UIEscapeGame.getButton3().setEnabled(false);

        UIEscapeGame.changerImage(POSFILE+position+ ".png");

        UIEscapeGame.getButton4().setVisible(true);
        UIEscapeGame.getButton4().addActionListener(this);
        UIEscapeGame.changerTextBouton4("PopUp ARP");
        UIEscapeGame.getButton4().setEnabled(false);

        //activer le saisi de la console
        UIEscapeGame.getjTextField1().setEnabled(true);
        UIEscapeGame.getjTextField1().setText("");
    }



    @Override
    public void actionPerformed(ActionEvent actionEvent)
    {
        //Gestion du bouton pour changer de machine
        if(actionEvent.getSource()==UIEscapeGame.getButton1())
        {
            // Shows the menu built by PromptPC; the number itself is read on the next Enter.
            UIEscapeGame.changerTexteArea(change+PromptPC());
            changPOS=true;
        }
        //Gestion du bouton pour afficher la table ARP
        else if(actionEvent.getSource()==UIEscapeGame.getButton2())
        {
            // Cancels any pending machine choice, so a later Enter is treated as address input
            // again.
            UIEscapeGame.changerTexteArea(pc.get(position).AfficheARP());
            changPOS=false;
        }
        //Gestion du bouton pour retourner sur l'ordinateur de Lya
        else if(actionEvent.getSource()==UIEscapeGame.getButton3())
        {
            // When an IP was already accepted, the second call replaces this prompt with the MAC
            // question, so the dialogue resumes at the step the player left.
            UIEscapeGame.changerTexteArea(LyaIP);
            if (IPtrue)
            {
                UIEscapeGame.changerTexteArea(LyaMAC);
            }
            position=0;
            changPOS=false;
            UIEscapeGame.changerImage(POSFILE+position+ ".png");
            // Both buttons are disabled again, since returning to PC 0 or opening its table from
            // here is meaningless until the player moves away.
            UIEscapeGame.getButton4().setEnabled(false);
            UIEscapeGame.getButton3().setEnabled(false);
        }
        //Gestion du bouton pou afficher la table ARP en popUp
        else if(actionEvent.getSource()==UIEscapeGame.getButton4())
        {
            // Each press opens a new frame on the current PC's table. Frames are kept in window so
            // that finish can dispose of every one of them.
            window.add(new JFrame());
            JTextArea text = new JTextArea();
            text.setText(pc.get(position).AfficheARP());
            text.setEditable(false);
            window.get(window.size()-1).setSize(500, 500);
            window.get(window.size()-1).add(text);
            window.get(window.size()-1).setVisible(true);
        }



        //Pression sur le bouton ENTER
        else if(actionEvent.getSource()==UIEscapeGame.getEnter())
        {
            if (!changPOS)
            {
                // Only PC 0 accepts addresses; on any other machine Enter just prints ErPOS.
                if (position==0)
                {
                    if (!IPtrue)
                    {
                        // First step: the IP is validated and kept in s1 until a MAC arrives.
                        String test = UIEscapeGame.getContenuConsole();
                        //Si adresse IP valable
                        if (checkStringIP(test))
                        {
                            UIEscapeGame.changerTexteArea(IPok);

                            if(actionEvent.getSource()==UIEscapeGame.getEnter())
                            {
                                //Sauvergarde du String s1 pour la suite
                                s1 = test;
                                IPtrue = true;
                            }
                        }
                        //si adresse IP invalide
                        else
                        {
                            UIEscapeGame.changerTexteArea(IPko);

                        }
                    }
                    else
                    {
                        String test = UIEscapeGame.getContenuConsole();

                        //si adresse MAC valide
                        if (checkStringMAC(test))
                        {
                            // Cleared before the outcome is known, so after any valid MAC, right
                            // or wrong, the next Enter asks for an IP again.
                            IPtrue = false;
                            pc.get(position).renseignerTable(s1, test);
                            // PCs 1 and 2 start connected because their tables already hold
                            // IPobj→MACobj, so the result depends on PC 0 alone.
                            if(estResolu())
                            {
                                UIEscapeGame.changerTexteArea(fin);
                                UIEscapeGame.getjTextField1().setText("");
                                finish();
                            }
                            //si MAC incorrecte
                            else
                            {
                                UIEscapeGame.changerTexteArea(finko);
                            }
                        }
                        //Si adresse MAC non valide
                        else
                        {
                            UIEscapeGame.changerTexteArea(MACko);
                        }
                    }

                }
                //Si l'ordinateur n'est pas le principal
                else
                {
                    UIEscapeGame.changerTexteArea(ErPOS);
                }
                // Clears the console after every address attempt, whatever its outcome.
                UIEscapeGame.getjTextField1().setText("");
            }
            else
            {
                //Gestion choix de l'emplacement
                String test = UIEscapeGame.getContenuConsole();
                //Si entier
                boolean Int = true;
                try {
                    // The value is discarded; parsing only tests whether the text is an integer,
                    // and any exception leaves changPOS set so the player can retry.
                    Integer.parseInt(test);
                }
                catch (NumberFormatException e){  Int =false;}
                if (!Int)
                {
                    UIEscapeGame.changerTexteArea(POSstr);
                }
                else{
                    // The accepted range is 0 to pc.size()-1, i.e. 0–2. "2" moves there and
                    // enables buttons 3 and 4, "3" gives POSko, and "0" is accepted even though
                    // the menu does not list it.
                    if (Integer.parseInt(test) >= 0 && Integer.parseInt(test) < pc.size())
                    {
                        this.position = Integer.parseInt(test);
                        UIEscapeGame.changerTexteArea(POSok + position);
                        UIEscapeGame.getButton4().setEnabled(true);
                        UIEscapeGame.getButton3().setEnabled(true);
                        UIEscapeGame.changerImage(POSFILE+position+ ".png");

                    }
                    else
                    {
                        UIEscapeGame.changerTexteArea(POSko);
                    }
                    // Any integer, valid or not, ends the choice; the player must press button 1
                    // again to make another.
                    changPOS=false;

                }
                UIEscapeGame.getjTextField1().setText("");
            }
        }
    }

    public boolean checkStringIP(String text)
    {
        Pattern p = Pattern.compile("^(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$");
        Matcher m = p.matcher(text);
        return m.find();
    }

    public boolean checkStringMAC(String text)
    {
        // Requires six uppercase hex pairs joined by one separator, with \1 forcing the same ':'
        // or '-' throughout. "AF:79:E7:C9:6C:67" matches, while "af:79:…" and mixed separators
        // fail. With no anchors, find() also accepts such a run inside longer text.
        Pattern p = Pattern.compile("[0-9A-F]{2}([:-])(?:[0-9A-F]{2}\\1){4}[0-9A-F]{2}");
        Matcher m = p.matcher(text);
        return m.find();
    }

    @Override
    public void finish()
    {
        // Removing the listeners stops later puzzles that reuse these shared controls from
        // triggering this one.
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton2().removeActionListener(this);
        UIEscapeGame.getButton3().setEnabled(true);
        UIEscapeGame.getButton3().removeActionListener(this);
        UIEscapeGame.getButton4().setEnabled(true);
        UIEscapeGame.getButton4().removeActionListener(this);
        // Hides and disposes every popup opened by button 4, then resets the list before handing
        // over to the parent's finish.
        for (int i=0;i<window.size();i++)
        {
            window.get(i).removeAll();
            window.get(i).setVisible(false);
            window.get(i).setEnabled(false);
            window.get(i).dispose();
        }
        window = new ArrayList<>();
        super.finish();
    }

    //ArrayList des PC
    private ArrayList<PC> pc = new ArrayList<>();

    //String de choix de machine
    public String PromptPC()
    {
        String s = "";
        // Starts at 1, so PC 0 is never listed. With three PCs it prints "1" and "2", marking the
        // one equal to position.
        for (int i = 1; i<pc.size(); i++)
        {
            s = s + "\n" + (i);
            if (position==i)
            {
                s = s + " - votre position actuelle.";
            }
        }
        s = s + "\nVeuillez taper votre destination dans l'invite de commande.";
        return s;
    }


    //Constructeur
    public S2E2()
    {
        //tables ARP des postes
        this.IPobj="192.168.0.54";
        // Target pair that PC 0 must learn. Tables B and C contain it, and A does not.
        this.MACobj="AF:79:E7:C9:6C:67";
        HashMap<String,String> tableA = new HashMap<String,String>();
        {
            tableA.put("192.168.0.2","ED:6F:DC:3F:0F:9C");
            tableA.put("192.168.0.3","A8:3F:70:01:E3:C5");
        }
        HashMap<String,String> tableB = new HashMap<String,String>();
        {
            tableB.put("192.168.0.1","78:52:7C:37:1A:56");
            tableB.put("192.168.0.3","A8:3F:70:01:E3:C5");
            tableB.put("192.168.0.4","A3:BD:0A:B1:6C:A3");
            tableB.put("192.168.0.12","CC:33:18:6D:53:3D");
            tableB.put("192.168.0.15","60:B4:44:C2:08:DB");
            tableB.put("192.168.0.28","5D:21:51:DB:55:A5");
            tableB.put("192.168.0.45","20:0C:96:9F:CC:B1");
            tableB.put("192.168.0.51","FD:FF:BF:25:72:D2");
            tableB.put("192.168.0.58","92:59:23:E8:40:E6");
            tableB.put("192.168.0.72","7A:EE:F9:C4:61:FD");
            tableB.put(IPobj,MACobj);
        }
        HashMap<String,String> tableC = new HashMap<String,String>();
        {
            tableC.put("192.168.0.1","78:52:7C:37:1A:56");
            tableC.put("192.168.0.2","ED:6F:DC:3F:0F:9C");
            tableC.put("192.168.0.5","07:C2:C3:DE:2C:BD");
            tableC.put("192.168.0.14","03:34:55:80:D1:26");
            tableC.put("192.168.0.78","40:F5:76:AD:C1:23");
            // These puts reuse keys set just above and overwrite their MACs, so PC 2 displays only
            // the second value for .1, .2, .5, .14 and .78.
            tableC.put("192.168.0.1","05:4D:17:B4:EB:FE");
            tableC.put("192.168.0.2","67:65:F3:DB:B8:08");
            tableC.put("192.168.0.5","E5:E1:25:E8:BA:7B");
            tableC.put("192.168.0.14","13:2D:36:8A:35:40");
            tableC.put("192.168.0.78","DB:22:F2:F3:06:84");
            tableC.put(IPobj,MACobj);
        }


        addPC(tableA,IPobj,MACobj);
        addPC(tableB,IPobj,MACobj);
        addPC(tableC,IPobj,MACobj);
    }

    //Fonction d'ajout de PC
    public void addPC(HashMap<String,String> x, String o1, String o2)
    {
        // The index is the list size read before the add, so it equals the new PC's position in
        // pc.
        pc.add(new PC(x,o1,o2,pc.size()));
    }

    //Verifie les victoires
    public boolean estResolu()
    {
        // True only when all PCs are connected; an empty list would count as solved.
        for (PC machine : this.pc)
        {
            if (!machine.estConnecte())
                return false;
        }
        return true;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect the puzzle.
     */
    public ArrayList<PC> getPc() {
        return pc;
    }
}
