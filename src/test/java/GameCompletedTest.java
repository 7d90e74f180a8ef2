import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertTrue;

public class GameCompletedTest extends EmulatorTest {

    @Test
    public void afterTheLastLevelGameCompletedShowsThenTheMidletEnds() throws Exception {
        canvas.levelcursor = canvas.levels.length; // this level is the last
        waitUntil(() -> state() == PLAYING);
        ship().setLife(10000);
        waitUntil(() -> state() == WIN);
        long won = System.currentTimeMillis();
        waitUntil(() -> !(MIDletBridge.getCurrentMIDlet() instanceof Main));
        assertTrue(System.currentTimeMillis() - won >= 1900); // "GAME COMPLETED" for two seconds
    }
}
