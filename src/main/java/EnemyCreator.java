import java.util.Timer;
import java.util.TimerTask;

/**
 * Class creating enemies randomly with respect to some values.
 *
 * @see java.util.Timer
 * @see java.util.TimerTask
 * @see Loader
 * @see RandomPather
 */

public class EnemyCreator extends TimerTask {


    private final int maxRate = 20;
    private final int minRate = 1;


    /**
     * This is static so the no-argument constructor can pass it to this(...), where instance
     * fields are not yet usable.
     */
    private static final int defaultRate = 2;

    private int rate;//in how many enemies per second will create.
    private int delay;//how many miliseconds to wait between successive enemies
    private Timer t;
    private Loader ld;
    private RandomPather rp;

    private String filename = Values.scenario;

    /**
     * Constructor -
     * @param rate Integer in between maxRate and minrate
     * @param filename name of file to read enemy scenario from it.
     * @param Xmax the max X for the enemies Path to cross
     * @param Ymax the max Y for the enemies Path to cross
     */
    public EnemyCreator(int rate, String filename, int Xmax, int Ymax) {
        setRate(rate);
        t = new Timer();
        rp = new RandomPather(Xmax, Ymax);
        this.filename = filename;


    }

    public EnemyCreator(int rate) {
        this(rate, Values.scenario, Values.W, Values.H);
    }

    public EnemyCreator() {
        this(defaultRate);
    }

    public EnemyCreator(String filename) {
        this(defaultRate, filename, Values.W, Values.H);
    }

    public void setRate(int rate) {
        // Rates outside 1..20 fall back to 2.
        if (rate <= maxRate && rate >= minRate) {
            this.rate = rate;
        } else {
            this.rate = defaultRate;
        }
        // Example: rate 2 gives 500 ms between enemies, and rate 20 gives 50 ms.
        delay = 1000 / this.rate;
    }

    public int getRate() {
        return rate;
    }

    public int getDelay() {
        return delay;
    }

    public void start() {

        ld = new Loader(filename);
        ld.load();
        // The first enemy comes after one second. A TimerTask can be scheduled only once, so a
        // second start on this object throws IllegalStateException.
        t.schedule(this, 1000, delay);

    }

    public void start(String filename) {
        ld = new Loader(filename);
        ld.load();
        t.schedule(this, 1000, delay);
    }

    public void waits(long miliseconds) {
        t.cancel();
        t = new Timer(); //a cancelled timer, or a task once scheduled, can't be scheduled again
        // The wrapper task calls this creator's run, so the same Loader and pather keep being
        // used.
        t.schedule(new TimerTask() {
            public void run() {
                EnemyCreator.this.run();
            }
        }, miliseconds, delay);
    }

    public void stop() {
        t.cancel();
    }

    public void restart() {
        // This reloads the scenario only. The timer keeps its schedule.
        ld = new Loader(filename);
        ld.load();
    }

    public void restart(String filename) {
        ld = new Loader(filename);
        ld.load();
    }


    public void run() {
        int type;

        // Once nextEnemy returns 0 it keeps returning 0, so iswin is set on every later tick until
        // a reload.
        if ((type = ld.nextEnemy()) != 0) {
            MainCanvas.enemies.add(new Enemy(type, rp.generate(type)));
        } else if (ld.nextEnemy() == 0) {
            MainCanvas.iswin = true;

        }
    }
}
