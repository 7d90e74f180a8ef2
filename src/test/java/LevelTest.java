import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Command;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The enemy waves of a level's scenario, and the end of a level. */
public class LevelTest extends EmulatorTest {

    @Test
    public void scenarioSendsItsEnemiesInOrderTwoASecondFallingDown() throws Exception {
        canvas.levelcursor = 1;
        command("Restart", Command.OK);
        ship().setLife(10000); // the ship outlives the level
        List<Enemy> seen = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        waitUntil(() -> {
            for (Object o : elements(MainCanvas.enemies).toArray()) {
                if (!seen.contains(o)) {
                    seen.add((Enemy) o);
                    times.add(System.currentTimeMillis());
                }
            }
            return MainCanvas.iswin;
        });
        StringBuilder types = new StringBuilder();
        for (Enemy e : seen) {
            types.append(e.getType());
            assertEquals(e.getType(), e.getPath().length);
        }
        assertEquals("111223", types.toString()); // /res/sc1: 3 aliens, 2 veliens, 1 delien
        assertTrue(times.get(5) - times.get(0) >= 2400);
        waitUntil(() -> MainCanvas.enemies.isEmpty());
        for (Enemy e : seen) {
            assertTrue(e.currentY > Values.H || !e.isAlive()); // fell off the screen, or met the ship
        }
    }

    @Test
    public void levelCompletesOnceItsEnemiesHaveGoneAndNextLevelStartsTheNext() throws Exception {
        restart();
        ship().setLife(10000);
        waitUntil(() -> state() == WIN);
        waitUntil(() -> labels().contains("NextLevel"));
        command("NextLevel", Command.OK);
        assertEquals(START, state());
        assertEquals(2, canvas.levelcursor);
        assertEquals("/res/sc2", levelFile());
        waitUntil(() -> state() == PLAYING);
    }
}
