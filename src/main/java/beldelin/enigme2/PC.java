package beldelin.enigme2;

import java.util.HashMap;

public class PC {
    //Contient les adresses connues (InternetAddress, MAC address)
    //Table ARP
    private HashMap<String,String> ARP = new HashMap<>();

    //Etat d'etre correctement connecte
    private boolean connecte = false;

    //Contient l'etat a obtenir pour etre connecte (InternetAddress, MAC address)
    private HashMap<String,String> Objectif = new HashMap<>();

    private int Pointer;

    //Cree un nouvel ordinateur
    //x - Table ARP initiale
    //ip - Adresse IP
    //mac - MAC address
    //index - position de l'ordinateur dans la liste
    public PC(HashMap<String,String> x, String ip, String mac, int index)
    {
        // The caller's map is kept, not copied, so renseignerTable also writes into it and getARP
        // returns that same map.
        this.ARP = x;
        // The displayed number is the list index plus one: index 0 shows as 192.168.0.1.
        this.Pointer = index+1;

        Objectif.put(ip, mac);
        // A machine whose initial table already maps ip to mac starts connected.
        if (ARP.containsKey(ip) && ARP.get(ip).equals(mac))
        {
            connecte = true;
        }
    }

    //Renvoie l'etat d'etre correctement connecte
    public boolean estConnecte()
    {
        return connecte;
    }

    //Remplir la table ARP avec ip, et mac
    public void renseignerTable(String ip, String mac)
    {
        // Once connected, the table no longer changes, and entries for any IP other than the
        // target are ignored. A wrong MAC for the target is still stored, replacing the previous
        // one.
        if (!connecte && Objectif.containsKey(ip))
        {
            if (Objectif.get(ip).equals(mac))
            {
                connecte = true;
            }

            ARP.put(ip, mac);
        }
    }

    //Renvoi une string qui contient la table ARP de l'ordinateur
    public String AfficheARP()
    {
        String s = "Interface : 192.168.0."+Pointer+" --- 0x5" + " \nAdresse Internet\tAdresse physique\tType";
        for (String adresse : this.ARP.keySet())
        {
            s = s + "\n" + adresse + "\t\t" + this.ARP.get(adresse) + "\tDynamique";
        }
        return s;
    }

    //Retourne le hashMap de la table ARP
    public HashMap<String,String> getARP()
    {
        return ARP;
    }

    public boolean isConnecte() {
        return connecte;
    }

    public HashMap<String, String> getObjectif() {
        return Objectif;
    }
}
