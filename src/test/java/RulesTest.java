import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on. Sprites need the running MIDlet, so these run in the emulator too. */
public class RulesTest extends EmulatorTest {

    @Test
    public void loaderGivesEachGroupInOrderPassingCountsOfZeroThenZeroAndZeroForAMissingFile() {
        assertEquals("11122311223300", types("/res/sc2", 14));
        assertEquals("2230", types("/zerofirst", 4)); // one group: no alien, two veliens, one delien
        assertEquals("0", types("/res/none", 1));
    }

    private static String types(String file, int n) {
        Loader ld = new Loader(file);
        ld.load();
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < n; i++) {
            types.append(ld.nextEnemy());
        }
        return types.toString();
    }

    @Test
    public void waitsHoldsTheEnemiesBackThenGoesOnAtTheDefaultRate() throws Exception {
        EnemyCreator ecr = new EnemyCreator(0, "/res/sc1", Values.W, Values.H);
        assertEquals(2, ecr.getRate());
        ecr.start();
        ecr.waits(2000);
        int[] scenario = (int[]) field(field(ecr, "ld"), "scenario");
        Thread.sleep(1500);
        assertEquals(3, scenario[0]);
        waitUntil(() -> scenario[0] < 3);
        ecr.stop();
    }

    @Test
    public void randomPathsOfOrderOneToThreeKeepEnemiesInsideTheScreen() {
        RandomPather rp = new RandomPather(Values.W, Values.H);
        for (int type = Values.ALIEN; type <= Values.DELIEN; type++) {
            Enemy e = new Enemy(type, null);
            for (int n = 0; n < 200; n++) {
                e.setPath(rp.generate(type));
                double[] p = e.getPath();
                assertEquals(type, p.length);
                for (int y = 0; y <= Values.H; y += Values.ENEMYSPEED) {
                    e.currentY = y;
                    double x = (p.length > 2 ? p[2] * y * y : 0) + (p.length > 1 ? p[1] * y : 0) + p[0];
                    assertEquals((int) x, e.nextX());
                    assertTrue(e.nextX() >= 0 && e.nextX() <= Values.W);
                }
            }
        }
    }

    @Test
    public void lifeStopsAtZero() {
        MyShip ship = new MyShip();
        ship.setLife(30);
        ship.setLife(ship.getLife() - Values.COLLISSIONDAMAGE);
        assertEquals(0, ship.getLife());
    }

    @Test
    public void drawAllDropsWhatLeftTheScreenAndWhatWasKilled() {
        GameObjectList list = new GameObjectList();
        Enemy leaving = new Enemy(Values.ALIEN, new double[]{60});
        leaving.currentY = Values.H;
        Enemy staying = new Enemy(Values.ALIEN, new double[]{60});
        Enemy killed = new Enemy(Values.ALIEN, new double[]{60});
        killed.kill();
        list.add(leaving);
        list.add(staying);
        list.add(killed);
        Image screen = Image.createImage(Values.W, Values.H);
        list.drawAll(screen.getGraphics());
        list.drawAll(screen.getGraphics());
        assertEquals(1, elements(list).size());
        assertTrue(elements(list).contains(staying));
    }
}
