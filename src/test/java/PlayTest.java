import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.media.Player;
import javax.sound.midi.Sequencer;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The jobs of play, with no random enemies: the enemy creator is stopped and the tests add their own. */
public class PlayTest extends EmulatorTest {

    @Before
    public void quietLevel() throws Exception {
        ((EnemyCreator) field(canvas, "ecr")).stop();
        restart();
    }

    private static void hold(int gameAction, int x) throws InterruptedException {
        int key = canvas.getKeyCode(gameAction);
        display().keyPressed(key);
        waitUntil(() -> ship().currentX == x);
        Thread.sleep(100); // a few frames more: the ship stays at the edge
        assertEquals(x, ship().currentX);
        display().keyReleased(key);
    }

    @Test
    public void arrowKeysMoveTheShipUpToTheScreenEdges() throws Exception {
        hold(Canvas.LEFT, 10);
        hold(Canvas.RIGHT, Values.W - 10);
    }

    @Test
    public void fireKeyShootsOneBulletUpwardsAPressWithItsSound() throws Exception {
        // MicroEmulator 2.0.2 plays a wav once, at setLoopCount: a player that notes start() stands for it
        AtomicBoolean sounded = new AtomicBoolean();
        Field fireSound = Sounds.class.getDeclaredField("fire");
        fireSound.setAccessible(true);
        fireSound.set(null, Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[]{Player.class},
                (player, method, args) -> {
                    if (method.getName().equals("start")) {
                        sounded.set(true);
                    }
                    return null;
                }));
        int fire = canvas.getKeyCode(Canvas.FIRE);
        display().keyPressed(fire);
        waitUntil(() -> !elements(MainCanvas.bull).isEmpty());
        Bullet b = (Bullet) elements(MainCanvas.bull).firstElement();
        int y = b.currentY;
        waitUntil(() -> b.currentY < y);
        assertEquals(ship().currentX, b.currentX);
        waitUntil(sounded::get);
        assertEquals(-1, canvas.score); // held down, still one shot
        display().keyReleased(fire);
        waitUntil(() -> (Integer) field(canvas, "firetoogle") == 0);
        display().keyPressed(fire);
        waitUntil(() -> canvas.score == -2);
        display().keyReleased(fire);
    }

    @Test
    public void bulletMeetingAnEnemyRemovesBothAndScores() throws Exception {
        Enemy e = new Enemy(Values.ALIEN, new double[]{60});
        MainCanvas.enemies.add(e);
        MainCanvas.bull.add(new Bullet(60, -1));
        waitUntil(() -> canvas.score == Values.KILLSCORE);
        assertFalse(e.isAlive()); // drawn as the boom sprite
        assertEquals(Values.LifeStart + 1, ship().getLife());
        waitUntil(() -> MainCanvas.enemies.isEmpty());
        assertTrue(MainCanvas.bull.isEmpty());
    }

    @Test
    public void enemiesMeetingTheShipCostLifeUntilTheGameFails() throws Exception {
        MainCanvas.enemies.add(new Enemy(Values.VELIEN, new double[]{ship().currentX, 0}));
        waitUntil(() -> ship().getLife() == 50);
        waitUntil(() -> MainCanvas.enemies.isEmpty());
        assertEquals(PLAYING, state());
        MainCanvas.enemies.add(new Enemy(Values.DELIEN, new double[]{ship().currentX, 0, 0}));
        waitUntil(() -> state() == FAIL);
        assertEquals(0, ship().getLife());
        waitUntil(() -> labels().contains("Restart"));
    }

    @Test
    public void restartPlaysTheSameLevelAgainFromScratch() throws Exception {
        canvas.levelcursor = 2;
        canvas.score = 42;
        ship().setLife(0);
        waitUntil(() -> state() == FAIL);
        command("Restart", Command.OK);
        assertEquals(START, state());
        assertEquals(2, canvas.levelcursor);
        assertEquals("/res/sc2", levelFile());
        waitUntil(() -> state() == PLAYING);
        assertEquals(0, canvas.score);
        assertEquals(100, ship().getLife());
    }

    @Test
    public void muteStopsTheSoundAndSoundTurnsItBackOn() throws Exception {
        Sequencer music = music();
        assertTrue(music.isRunning());
        command("MUTE", Command.ITEM);
        assertFalse(Sounds.soundenable);
        assertFalse(music.isRunning());
        assertTrue(labels().contains("Sound") && !labels().contains("MUTE"));
        command("Sound", Command.ITEM);
        assertTrue(Sounds.soundenable);
        assertTrue(music.isRunning());
        assertTrue(labels().contains("Mute") && !labels().contains("Sound"));
    }
}
