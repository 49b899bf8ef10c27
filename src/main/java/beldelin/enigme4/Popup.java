/*
 * Shows one bundled image as the icon of a label in a fixed-size window, sized to the image by
 * pack and hidden until a caller shows it.
 */
package beldelin.enigme4;

import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class Popup extends JFrame {

    JLabel j ;

    public Popup() throws IOException {
        init();
    }

    public void init(){
        setResizable(false);

        j = new JLabel();
        j.setIcon(new ImageIcon(getClass().getResource("/ressources/salle2/enigme4/ascii.png")));

        add(j);
        setTitle("ascii.html");
        pack();
    }
}
