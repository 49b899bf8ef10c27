/*
 * Builds the game's single window and exposes its widgets through static fields and methods. Every
 * screen can therefore relabel, show, hide or listen to the same buttons, image, text area and
 * input field without a reference to the frame. The constructor must run before any static method,
 * because the fields stay null until initComponents fills them, and building another frame would
 * replace them all. Building the frame also creates the WindowTimer, whose countdown starts at
 * once.
 */
package source;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UIEscapeGame extends javax.swing.JFrame {

    /**
     * These are static so screens reach them through the getters; Enter is also the frame's
     * default button.
     */
    private static JButton enter;
    private static JButton button1;
    private static JButton button2;
    private static JButton button3;
    private static JButton button4;
    /**
     * Countdown window created together with this frame.
     */
    private static WindowTimer timer;
    private static JLabel image;
    /**
     * Label spanning the full 1100 by 875 content area, overlapping the other widgets; it starts
     * with empty text.
     */
    private static JLabel wp;
    private static JScrollPane jScrollPane2;
    /**
     * Read-only, wrapping area where screens show dialogue.
     */
    private static JTextArea jTextArea2;
    /**
     * The player's input field, read through getContenuConsole.
     */
    private static JTextField jTextField1;

    public UIEscapeGame() throws IOException

    {
        initComponents();
        this.setResizable(false);

                
    }

    private void initComponents() {

        wp = new JLabel();
        enter = new JButton();
        button1 = new JButton();
        button4 = new JButton();
        button2 = new JButton();
        image = new JLabel();
        button3 = new JButton();
        jScrollPane2 = new JScrollPane();
        jTextArea2 = new JTextArea();
        jTextField1 = new JTextField();
        // Creating the WindowTimer opens its window and schedules its first tick one second later.
        timer = new WindowTimer();

        // Closing the main window exits the program, whereas the timer window ignores its close
        // button.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        wp.setText("");

        enter.setText("Enter");

        button1.setText("Bouton 1");

        button2.setText("Bouton 2");

        button3.setText("Bouton 3");

        button4.setText("Bouton 4");

        // Makes the Enter key fire the enter button while focus is in this frame and the button is
        // enabled.
        getRootPane().setDefaultButton(enter);

        image.setText("image");

        // Word wrapping breaks long dialogue between words instead of widening the area.
        jTextArea2.setEditable(false);
        jTextArea2.setLineWrap(true);
        jTextArea2.setWrapStyleWord(true);
        jTextArea2.setColumns(20);
        jTextArea2.setRows(5);

        jScrollPane2.setViewportView(jTextArea2);

        jTextField1.setText("");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontal layout: 50-pixel margins around a 1000-pixel image. Below it sit the four
        // 150-pixel buttons, with a stretching gap after button1 and fixed gaps of 137 and 127
        // pixels. The text area and input field share a column beside the 150-pixel Enter button.
        // The 0-to-1100 gap and wp keep the preferred width at least 1100.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 1100, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(50, 50, 50)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(image, javax.swing.GroupLayout.PREFERRED_SIZE, 1000, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                .addComponent(jTextField1)
                                                                .addComponent(jScrollPane2))
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(enter, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(button1, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(button2, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addGap(137, 137, 137)
                                                        .addComponent(button3, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addGap(127, 127, 127)
                                                        .addComponent(button4, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))))
                                .addGap(50, 50, 50)))
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(wp, javax.swing.GroupLayout.DEFAULT_SIZE, 1100, Short.MAX_VALUE))
        );
        // Vertical layout: a 50-pixel top margin, the image at its natural height, 58 pixels, the
        // button row aligned on text baselines, then 46 pixels. Next comes the text area over a
        // 50-pixel input field, 18 pixels apart, beside the 146-pixel Enter button, then a
        // 50-pixel bottom margin. The 875 gap and wp keep the preferred height at least 875.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 875, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(50, 50, 50)
                                .addComponent(image)
                                .addGap(58, 58, 58)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(button2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(button3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(button4)
                                        .addComponent(button1))
                                .addGap(46, 46, 46)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addComponent(enter, javax.swing.GroupLayout.PREFERRED_SIZE, 146, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(50, 50, 50)))
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(wp, javax.swing.GroupLayout.DEFAULT_SIZE, 875, Short.MAX_VALUE))
        );

        // pack sizes the frame to these preferred sizes, and the null argument on the next line
        // centers it on the screen.
        pack();
        this.setLocationRelativeTo(null);
    }

    public static void changerTextBoutonEnter(String texte) {
        enter.setText(texte);
    }

    public static void changerTextBouton1(String texte) {
        button1.setText(texte);
    }

    public static void changerTextBouton2(String texte) {
        button2.setText(texte);
    }

    public static void changerTextBouton3(String texte) {
        button3.setText(texte);
    }
    
    public static void changerTextBouton4(String texte) {
        button4.setText(texte);
    }

    /**
     * Replaces the whole dialogue text rather than appending to it.
     */
    public static void changerTexteArea(String texte) {
        jTextArea2.setText(texte);
    }

    //Recupere le texte dans la console (Zone de saisie), c'est ce qui a été saisie par
    //l'utilisateur
    public static String getContenuConsole() {
        return jTextField1.getText();
    }

    /**
     * Class.getResource resolves the path, so a leading '/' starts at the classpath root; the icon
     * is loaded from the resulting URL.
     */
    public static void changerImage(String filePath) {
        image.setIcon(new ImageIcon(UIEscapeGame.class.getResource(filePath)));
    }
    
    /**
     * Same lookup without loading anything: returns the URL, or null when no such resource exists.
     */
    public static URL cheminRelatif(String filePath){
      return UIEscapeGame.class.getResource(filePath);
    }

    /**
     * For an Image already in memory; the parameter hides the label field, hence the
     * class-qualified name.
     */
    public static void changerImage(Image image) {
        UIEscapeGame.image.setIcon(new ImageIcon(image));
    }

    /**
     * The getters return the live widgets, so listeners and visibility set through them persist
     * from one screen to the next until removed, as EnigmeFinCompteRebours does.
     */
    public static JButton getEnter() {
        return enter;
    }

    public static JButton getButton1() {
        return button1;
    }

    public static JButton getButton2() {
        return button2;
    }

    public static JButton getButton3() {
        return button3;
    }
    
    public static JButton getButton4(){
      return button4;
    }

    public static JLabel getImage() {
        return image;
    }

    public static JLabel getWp() {
        return wp;
    }

    public static JScrollPane getjScrollPane2() {
        return jScrollPane2;
    }

    public static JTextArea getjTextArea2() {
        return jTextArea2;
    }

    public static JTextField getjTextField1() {
        return jTextField1;
    }

    public static void clearjTextField1(){
        jTextField1.setText("");
    }
    
    /**
     * Returns the countdown created with the frame, which cancelTimer can stop.
     */
    public static WindowTimer getTimer(){
        return timer;
    }
}
