/*
 * Runs a routing puzzle on a 13-router graph. The player types router numbers to hop a Message
 * from router 1 to router 13 within its TTL. The map shows a pastille for the current position and
 * a stop marker for each broken link found. init shows the story image and listens for the mouse.
 * Releasing the mouse in the story's button area wires the buttons and hands control to
 * actionPerformed. Reaching router 13 calls finish, which detaches the listeners before the parent
 * takes over.
 */
package beldelin.enigme3;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

import source.Enigme;
import source.UIEscapeGame;

public class S2E3 extends Enigme implements MouseListener {

    /**
     * Router n is stored at index n-1, so a typed number dest maps to tabR[dest - 1].
     */
    private Routeur[] tabR;
    private Message m;
    /**
     * One flag per stop marker, in the order of the five marker checks in actionPerformed. A set
     * flag stops that marker being drawn again.
     */
    private boolean[] routeUtilise;
    private BufferedImage stop;
    private BufferedImage pastille;
    /**
     * Base map that gains stop markers as broken links are hit. affichePos copies it each time, so
     * the pastille never sticks to it.
     */
    private BufferedImage imgFond;
    private BufferedImage hist;
    /**
     * Stays false until the story screen is dismissed, and actionPerformed ignores every event
     * until then.
     */
    private boolean aLuHistoire = false;

    public S2E3() throws IOException {
        super();

        // A failing read throws IOException out of the constructor.
        imgFond = ImageIO.read(getClass().getResource("/ressources/salle2/enigme3/respng.png"));
        stop = ImageIO.read(getClass().getResource("/ressources/salle2/enigme3/stop.png"));
        pastille = ImageIO.read(getClass().getResource("/ressources/salle2/enigme3/pos.png"));
        hist = ImageIO.read(getClass().getResource("/ressources/salle2/enigme3/histoire.png"));

        routeUtilise = new boolean[5];
        Arrays.fill(routeUtilise, false);

        // Routers are named "1" to "13" from their index. Later code parses these names back to
        // numbers to pick pastille and marker positions.
        tabR = new Routeur[13];
        for (int i = 0; i < 13; i++) {
            tabR[i] = new Routeur(Integer.toString(i + 1));
        }


        // The shortest working path to 13 is 1-2-4-7-9-11-8-10-13. That is eight hops, exactly the
        // starting TTL. The addRouteurIndispo pairs are links that exist but refuse traffic.
        tabR[0].addRouteur(tabR[1]);
        tabR[0].addRouteur(tabR[2]);
        tabR[1].addRouteur(tabR[3]);
        tabR[1].addRouteur(tabR[4]);

        tabR[2].addRouteurIndispo(tabR[3]);
        tabR[3].addRouteur(tabR[5]);
        tabR[3].addRouteur(tabR[6]);
        tabR[4].addRouteur(tabR[5]);
        tabR[4].addRouteurIndispo(tabR[7]);
        tabR[5].addRouteur(tabR[6]);
        tabR[5].addRouteurIndispo(tabR[7]);
        tabR[6].addRouteur(tabR[8]);
        tabR[7].addRouteur(tabR[9]);
        tabR[7].addRouteur(tabR[10]);
        tabR[8].addRouteur(tabR[10]);
        tabR[9].addRouteur(tabR[12]);
        tabR[9].addRouteurIndispo(tabR[10]);
        tabR[10].addRouteur(tabR[11]);
        tabR[11].addRouteurIndispo(tabR[12]);

        m = new Message(tabR[0]);
    }

    @Override
    public void init() {
        // Only the story image and the mouse listener are set up here. Button actions are attached
        // later, in mouseReleased.
        UIEscapeGame.changerImage(hist);
        UIEscapeGame.getButton1().setEnabled(false);
        UIEscapeGame.getButton2().setEnabled(false);
        UIEscapeGame.getButton3().setEnabled(false);
        UIEscapeGame.getButton4().setEnabled(false);
        UIEscapeGame.getImage().addMouseListener(this);

    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        BufferedImage combined;
        Graphics g;
        if (aLuHistoire) {
            if (actionEvent.getSource() == UIEscapeGame.getButton1()) {
                UIEscapeGame.changerTexteArea("Entrez dans la zone de texte le num\ufffdro du routeur auquel vous voulez acc\ufffdder, puis cliquez sur Entrer.");
            }
            // Reset puts the packet back on router 1 with a TTL of 8. It leaves the stop markers
            // already drawn into imgFond and the routeUtilise flags as they are.
            if (actionEvent.getSource() == UIEscapeGame.getButton4()) {
                m.setPosition(tabR[0]);
                m.setTtl(8);
                affichePos(1);
                UIEscapeGame.changerTexteArea(m.toString());

            } else if (actionEvent.getSource() == UIEscapeGame.getEnter()) {
                String text = UIEscapeGame.getjTextField1().getText();
                String affichage = "";
                try {
                    // Non-numeric input throws NumberFormatException, which is caught below with
                    // the same message as an out-of-range number. Values such as 0 or 14 fail the
                    // range check.
                    int dest = Integer.parseInt(text);
                    if (dest < 1 || dest > 13) {
                        affichage = m + "\nLe routeur " + text + " n'existe pas";
                    } else {
                        // affichage is built after the move, so it already shows the new position
                        // and TTL.
                        int code = m.versRouteur(tabR[dest - 1]);
                        affichage = m.toString();
                        switch (code) {
                            case Message.MV_SUCCESS:
                                affichePos(dest);
                                // Returning here skips the text area update, so the final move's
                                // status is not displayed.
                                if (m.getPosition() == tabR[12]) {
                                    finish();
                                    return;
                                }
                                break;
                            case Message.MV_UNREACHABLE:
                                affichage += "\nIl n'y a pas de route vers le routeur " + text;
                                break;
                            case Message.MV_INDISPO:
                                affichage += "\nErreur : le routeur " + text + " ne r\ufffdponds pas, la route doit avoir un probl\ufffdme";
                                // The stop marker is drawn only once per broken route, then kept in the background
                                combined = new BufferedImage(Math.max(imgFond.getWidth(), stop.getWidth()), Math.max(imgFond.getHeight(), stop.getHeight()), BufferedImage.TYPE_INT_ARGB);
                                g = combined.getGraphics();
                                g.drawImage(imgFond, 0, 0, null);
                                // MV_INDISPO with dest 3 or 4 can only come from the other end of
                                // the 3-4 link, so either direction marks that link.
                                if ((dest == 4 || dest == 3) && !routeUtilise[0]) {
                                    g.drawImage(stop, 285, 280, null);
                                    UIEscapeGame.changerImage(combined);
                                    imgFond = combined;
                                    routeUtilise[0] = true;
                                }
                                // Router 8 has broken links to both 5 and 6, so for dest 8 the
                                // current router picks the marker. Dest 5 can only return
                                // MV_INDISPO when the packet is at 8.
                                if ((dest == 5 || (dest == 8 && Integer.parseInt(m.getPosition().toString()) == 5)) && !routeUtilise[1]) {
                                    g.drawImage(stop, 520, 78, null);
                                    UIEscapeGame.changerImage(combined);
                                    imgFond = combined;
                                    routeUtilise[1] = true;
                                }
                                if ((dest == 6 || (dest == 8 && Integer.parseInt(m.getPosition().toString()) == 6)) && !routeUtilise[2]) {
                                    g.drawImage(stop, 537, 157, null);
                                    UIEscapeGame.changerImage(combined);
                                    imgFond = combined;
                                    routeUtilise[2] = true;
                                }
                                // Likewise, 10 or 11 marks the 10-11 link, and 12 or 13 below
                                // marks the 12-13 link.
                                if ((dest == 10 || dest == 11) && !routeUtilise[3]) {
                                    g.drawImage(stop, 735, 157, null);
                                    UIEscapeGame.changerImage(combined);
                                    imgFond = combined;
                                    routeUtilise[3] = true;
                                }
                                if ((dest == 12 || dest == 13) && !routeUtilise[4]) {
                                    g.drawImage(stop, 825, 315, null);
                                    UIEscapeGame.changerImage(combined);
                                    imgFond = combined;
                                    routeUtilise[4] = true;
                                }
                                // The position is unchanged, so the pastille is redrawn where it
                                // was, over the possibly updated imgFond.
                                affichePos(Integer.parseInt(m.getPosition().toString()));
                                break;

                            // Expiry replaces the Message instead of resetting it and discards the
                            // text built above. The packet was not moved, so the router named is
                            // the one before the refused hop.
                            case Message.MV_TTLEXPIRED:
                                affichage = "Erreur : le paquet a expir\ufffd au Routeur " + m.getPosition() + "\nRetour \ufffd la case d\ufffdpart\n";
                                m = new Message(tabR[0]);
                                affichePos(1);
                                affichage += m.toString();

                        }
                    }
                } catch (NumberFormatException e) {
                    affichage = m + "\nLe routeur " + text + " n'existe pas";

                }
                UIEscapeGame.changerTexteArea(affichage);
                UIEscapeGame.getjTextField1().setText("");
            }
        }
    }

    @Override
    public void finish() {
        // Removes the three action listeners added in mouseReleased and re-enables the buttons
        // disabled in init, before the parent finish runs.
        UIEscapeGame.getEnter().removeActionListener(this);
        UIEscapeGame.getButton1().removeActionListener(this);
        UIEscapeGame.getButton4().removeActionListener(this);
        UIEscapeGame.getButton2().setEnabled(true);
        UIEscapeGame.getButton3().setEnabled(true);
        super.finish();
    }

    /**
     * Returns a new image of the same size and type with source drawn onto it. The graphics
     * context is disposed before returning.
     */
    public static BufferedImage copyImage(BufferedImage source) {
        BufferedImage b = new BufferedImage(source.getWidth(), source.getHeight(), source.getType());
        Graphics g = b.getGraphics();
        g.drawImage(source, 0, 0, null);
        g.dispose();
        return b;
    }

    /**
     * Draws the pastille at fixed coordinates for routers 1 to 13 on a fresh canvas over a copy of
     * imgFond, then shows the result. Any other pos shows the map without a pastille. The previous
     * pastille disappears because imgFond itself is never drawn on.
     */
    private void affichePos(int pos) {
        BufferedImage temp = copyImage(imgFond);
        BufferedImage cbd = new BufferedImage(Math.max(temp.getWidth(), pastille.getWidth()), Math.max(temp.getHeight(), pastille.getHeight()), BufferedImage.TYPE_INT_ARGB);
        Graphics g;
        g = cbd.getGraphics();
        g.drawImage(temp, 0, 0, null);
        if (pos == 1) {
            g.drawImage(pastille, 90, 280, null);
        }
        if (pos == 2) {
            g.drawImage(pastille, 240, 160, null);
        }
        if (pos == 3) {
            g.drawImage(pastille, 240, 360, null);
        }
        if (pos == 4) {
            g.drawImage(pastille, 360, 250, null);
        }
        if (pos == 5) {
            g.drawImage(pastille, 445, 70, null);
        }
        if (pos == 6) {
            g.drawImage(pastille, 480, 210, null);
        }
        if (pos == 7) {
            g.drawImage(pastille, 450, 390, null);
        }
        if (pos == 8) {
            g.drawImage(pastille, 630, 140, null);
        }
        if (pos == 9) {
            g.drawImage(pastille, 600, 330, null);
        }
        if (pos == 10) {
            g.drawImage(pastille, 790, 80, null);
        }
        if (pos == 11) {
            g.drawImage(pastille, 720, 250, null);
        }
        if (pos == 12) {
            g.drawImage(pastille, 760, 410, null);
        }
        if (pos == 13) {
            g.drawImage(pastille, 970, 280, null);
        }
        UIEscapeGame.changerImage(cbd);
    }


    /**
     * Only mouseReleased reacts to the mouse; the other listener callbacks do nothing.
     */
    @Override
    public void mouseClicked(MouseEvent e) {

    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent e) {

    }

    /**
     * A release strictly inside 800<x<1000, 400<y<500 dismisses the story. Removing the listener
     * makes later clicks do nothing. The Enter, Aide and Reset actions are attached only from this
     * point.
     */
    public void mouseReleased(MouseEvent e) {
        if (e.getX() > 800 && e.getX() < 1000 && e.getY() > 400 && e.getY() < 500) {
            aLuHistoire=true;
            UIEscapeGame.getImage().removeMouseListener(this);
            UIEscapeGame.changerTexteArea("Il faut trouver une route vers le routeur 13 \ufffd partir du routeur 1\nPosition actuelle : Routeur 1\nTTL : 8");
            affichePos(1);
            UIEscapeGame.getButton1().setEnabled(true);
            UIEscapeGame.getButton4().setEnabled(true);
            UIEscapeGame.getEnter().addActionListener(this);
            UIEscapeGame.getButton1().addActionListener(this);
            UIEscapeGame.getButton4().addActionListener(this);
            UIEscapeGame.getButton4().setVisible(true);
            UIEscapeGame.changerTextBouton1("Aide");
            UIEscapeGame.changerTextBouton4("Reset");
        }
    }
}
