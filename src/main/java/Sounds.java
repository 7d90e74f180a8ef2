/*
 * Loads a shot sound and looping music from resources once, when constructed, into static players
 * that the static fire(), music() and stopall() then drive. The soundenable flag gates playback
 * only, and stopall() halts both players.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class Sounds {
    //fire sound
    private static Player fire;

    //music
    private static Player music;

    //flags
    public static boolean soundenable = true;

    public Sounds() {
        try {
            InputStream in = this.getClass().getResourceAsStream("/res/fire.wav");

            InputStream in2 = this.getClass().getResourceAsStream("/res/music.mid");
            fire = Manager.createPlayer(in, "audio/x-wav");

            music = Manager.createPlayer(in2, "audio/midi");

            // A loop count of -1 repeats the music endlessly; the shot plays once for each start.
            music.setLoopCount(-1);
            fire.setLoopCount(1);

        } catch (Exception e) {
            System.err.println("Error during load in Sounds");
        }
    }

    public static void fire() {
        if (soundenable) {
            try {
                fire.start();
            } catch (Exception e) {
                System.err.println("No play");
            }
        }
    }

    public static void music() {
        if (soundenable) {
            try {
                music.start();
            } catch (Exception e) {
            }
        }
    }

    public static void stopall() {
        // Exceptions are ignored, so if a player failed to load the resulting NullPointerException
        // is caught and nothing happens.
        try {
            fire.stop();
            music.stop();
        } catch (Exception e) {
        }
    }
}
