/*
 * Shows a separate countdown window that starts at one hour and, on reaching zero, hands the game
 * to the game-over screen. A java.util.Timer calls updateCount on its own background thread once a
 * second, starting one second after construction. Each tick lowers the remaining seconds and
 * redraws the HH:MM:SS text.
 */
package source;

import java.awt.Font;
import java.awt.HeadlessException;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * A window displaying a counting down clock to the user
 *
 */
public class WindowTimer extends JFrame {

    private static final int TIME_SEC = 3600;
    private JTextField texte = new JTextField();
    private Timer timer;
    private int timeRemaining;
    /**
     * Timer constructor
     */
    public WindowTimer() throws HeadlessException {
        add(texte);
        setSize(200, 100);
        setTitle("Compte à rembours");
        // Closing this window neither hides it nor stops the countdown.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        timeRemaining = TIME_SEC;
        texte.setText(formatCountdown());

        texte.setEditable(false);
        texte.setHorizontalAlignment(JTextField.CENTER);
        texte.setFont(new Font("SansSerif", Font.BOLD, 36));
        
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                updateCount();
            }
        }, 1000, 1000);
        setVisible(true);

    }

    private void updateCount() {
        timeRemaining--;
        texte.setText(formatCountdown());
        // Reached after exactly 3600 ticks; the timer is cancelled first so that no later tick can
        // start a second game-over screen.
        if (timeRemaining <= 0) {
            cancelTimer();
            try {
                Enigme fin = new EnigmeFinCompteRebours();
                fin.init();
            } catch (IOException e) {
                e.printStackTrace();
                // Exits with code 1 when the game-over resources cannot be read.
                System.exit(1);
            }
        }
    }

    /**
     * call cancel on the timer object
     */
    public void cancelTimer() {
        timer.cancel();
        setVisible(false);
    }

    /**
     * Put the time remaining in format HH:MM:SS
     */
    private String formatCountdown() {
        String format = "%02d:%02d:%02d";

        int seconds = timeRemaining;
        // Example: 3725 seconds gives 1 hour, and the remaining 125 seconds give 2 minutes and 5
        // seconds, so the text is "01:02:05".
        int hours = seconds / (3600);
        seconds %= 3600;
        int minutes = seconds / 60;
        seconds %= 60;
        return String.format(format, hours, minutes, seconds);
    }

}
