/*
 * Runs the game on its own thread as a loop over four states: the level title, play, level won and
 * level failed. During play each pass reads the keys, resolves collisions, then draws and moves
 * everything. The static bullet and enemy lists are shared with the ship's fire() and the enemy
 * creator's timer task. start() must run after construction, because it creates those lists. The
 * end screens add Restart or NextLevel commands, and commandAction reloads the scenario and calls
 * start() again.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Game canvas: runs the game loop, draws the screen and handles the commands.
 */
public class MainCanvas extends GameCanvas implements Runnable, CommandListener {
    private MyShip me;

    /**
     * Static so that MyShip.fire() and EnemyCreator.run() can add to them; start() replaces both
     * with new empty lists.
     */
    public static GameObjectList bull;
    public static GameObjectList enemies;
    private EnemyCreator ecr;


    Thread runner;

    //changing level
    String[] levels = {"/res/sc1", "/res/sc2", "/res/sc3", "/res/sc4"};
    /**
     * One-based number of the loaded level, so its scenario is levels[levelcursor - 1]; the
     * constructor loads levels[0] and sets it to 1.
     */
    int levelcursor;


    /**
     * Set by the enemy creator once the scenario runs out; the level counts as won only when the
     * enemy list has also emptied.
     */
    public static boolean iswin = false;
    private boolean dead = false;

    //game states
    private final int START = 0;
    private final int PLAYING = 1;
    private final int WIN = 2;
    private final int FAIL = 3;

    /**
     * A pass of the loop writes nextstate, which is copied into currentstate only at the end of
     * the pass, so the change takes effect on the following pass.
     */
    private int nextstate = START;
    private int currentstate = START;

    /**
     * Keeps the end screens from swapping their commands on every frame; start() resets it.
     */
    private int endtogle = 0;

    private Sprite background;
    private int backgroundpos = 0;
    int score;

    private Main midlet;

    private Sounds sounds;
    private Command sndcmd;
    private Command nextcmd;
    private Command rstcmd;

    /**
     * Is 1 while fire is held after a shot, so a held key fires once; releasing it resets this to
     * 0.
     */
    private int firetoogle = 0; //make some toogling for the firebutton

    private final int sleepTime = 5;

    public MainCanvas(Main m) {
        super(true);
        me = new MyShip();
        background = GameObject.loadsprite(Values.background);
        // With the reference pixel at the top-left corner, backgroundpos is the image's top edge.
        background.defineReferencePixel(0, 0);


        ecr = new EnemyCreator(levels[0]);
        levelcursor = 1;

        midlet = m;

        setCommandListener(this);

        runner = new Thread(this);
        runner.start();

        ecr.start();
        score = 0; //set the scrore to 0.
        sounds = new Sounds();

        //inserting the commands&stuffs
        this.addCommand(new Command("EXIT", Command.EXIT, 1));
        this.addCommand(sndcmd = new Command("MUTE", Command.ITEM, 1));

    }

    void debug(String s) {
        System.err.println(s);
    }

    public void start() {

        bull = new GameObjectList();
        enemies = new GameObjectList();
        enemies.clearAll();
        bull.clearAll();
        dead = false;
        iswin = false;
        currentstate = START;
        nextstate = START;
        this.setFullScreenMode(true);
        // Starts the background one image height above the screen, so the second copy drawn just
        // below it covers the screen from the top.
        backgroundpos = -background.getHeight();
        endtogle = 0;
        me.setLife(Values.LifeStart);
        //start the music
        Sounds.music();
    }

    public void run() {
        for (; ; ) {
            if (currentstate == PLAYING) {
                mymove();

                collision();

                updateScreen(this.getGraphics());

            } else if (currentstate == WIN) {
                win(this.getGraphics());

            } else if (currentstate == FAIL) {
                fail(this.getGraphics());

            } else if (currentstate == START) {
                /*
         * Draw the opening title screen for one second.
         */

                Graphics g = this.getGraphics();
                // Shows the level number for one second, then play starts. If no Graphics is
                // available the title is skipped.
                if (g != null) {
                    createBackground(g);

                    g.setColor(0xffffff);
                    g.drawString("LEVEL " + levelcursor, Values.W / 2,
                            Values.H / 2, Graphics.BASELINE | Graphics.HCENTER);
                    this.flushGraphics();

                    sleep(1000);
                }

                nextstate = PLAYING;
            }
            // Checked after the state's work, with losing taking priority over winning.
            if (dead) {
                nextstate = FAIL;
            } else if (iswin && enemies.isEmpty()) {
                nextstate = WIN;
            }

            sleep(sleepTime);

            currentstate = nextstate;
        }
    }


    /**
     * Method for make & create&display the backgroud image
     * @param g the graphics to draw on
     */
    private void createBackground(Graphics g) {
        // Draws two stacked copies scrolling down by SPACESPEED each frame. For an image 320
        // pixels high, pos runs -320, -316, … and after 80 frames reaches 0, where it jumps back
        // to -320, so the scroll loops without a gap.
        if (backgroundpos >= 0) {
            backgroundpos = -background.getHeight();
        }

        background.setRefPixelPosition(0, backgroundpos);

        background.paint(g);
        background.setRefPixelPosition(0, backgroundpos + background.getHeight());
        background.paint(g);

        backgroundpos += Values.SPACESPEED;
    }

    private void updateScreen(Graphics g) {
        // The background is drawn first so everything else appears over it. drawAll also moves
        // each object and drops those off screen or killed.
        createBackground(g);
        me.paint(g);

        bull.drawAll(g);
        enemies.drawAll(g);

        g.setColor(0xffffff);
        g.drawString("Life : " + me.getLife(), 10, 20, Graphics.BASELINE
                | Graphics.LEFT);

        g.drawString("Score : " + score, Values.W - 10, 20,
                Graphics.BASELINE | Graphics.RIGHT);

        this.flushGraphics();

    }

    private void mymove() {
        int keystate = this.getKeyStates();

        if ((keystate & LEFT_PRESSED) != 0) {
            me.left();
        }

        if ((keystate & RIGHT_PRESSED) != 0) {
            me.right();
        }

        // Each shot costs one point of score. With RIGIDFIRE every pass fires while the key is
        // held; otherwise firetoogle allows one shot per press.
        if ((Values.RIGIDFIRE && (keystate & FIRE_PRESSED) != 0)) {
            me.fire();
            score--;

        } else if ((keystate & FIRE_PRESSED) != 0) {
            if (firetoogle != 1) //to avoid unnecessary repetative fire..
            {
                me.fire();
                firetoogle = 1;
                score--;
            }
        } else if ((keystate & FIRE_PRESSED) == 0) {
            firetoogle = 0;
        }

    }

    private void collision() {

        /*
         * damage to enemies in contact
         * with bullets, add one to the player's life
         * when any enemy is hit
         */
        if (bull.hitAll(enemies)) {

            score += Values.KILLSCORE;
            me.setLife(me.getLife() + 1);

        }

		/*
         * Damage to the player in contact
		 * with enemies.
		 */
        if (enemies.hitAll(me)) {
            me.setLife(me.getLife() - Values.COLLISSIONDAMAGE);
        }
		/*
	 	 * If the player has no life left,
		 * throw the game over.
		 */
        if (me.getLife() == 0) {
            dead = true;
        }
    }

    private void win(Graphics g) {

        // After the last level, gamecomplete() closes the MIDlet instead of offering another
        // level.
        if (levelcursor < levels.length) {
            createBackground(g);
            g.setColor(0xffffff);
            g.drawString("LEVEL COMPLETED", Values.W / 2, Values.H / 2,
                    Graphics.BASELINE | Graphics.HCENTER);

        } else {
            this.gamecomplete();
        }
        // Only on the first frame of this screen: full screen is left so the commands show, and
        // any stale end command is replaced by NextLevel.
        if (endtogle == 0) {
            this.setFullScreenMode(false);
            this.removeCommand(rstcmd);
            this.removeCommand(nextcmd);
            nextcmd = new Command("NextLevel", Command.OK, 10);
            this.addCommand(nextcmd);
        }
        endtogle = 1;
        this.flushGraphics();

    }

    private void fail(Graphics g) {


        createBackground(g);
        g.setColor(0xffffff);
        g.drawString("YOU FAIL", Values.W / 2, Values.H / 2,
                Graphics.BASELINE | Graphics.HCENTER);


        // As in win(), the Restart command is set up only on the first frame of this screen.
        if (endtogle == 0) {
            this.setFullScreenMode(false);
            this.removeCommand(nextcmd);
            this.removeCommand(rstcmd);
            rstcmd = new Command("Restart", Command.OK, 10);
            this.addCommand(rstcmd);
        }
        endtogle = 1;
        this.flushGraphics();

    }

    /**
     * Sleeping helper, logs an error if interrupted.
     * @param time in ms to sleep
     */
    private void sleep(long time) {
        try {
            Thread.sleep(time);
        } catch (Exception e) {
            System.err.println("Error in sleep");
        }
    }

    /**
     * Commands are matched by label. The sound command alternates between MUTE and Sound labels;
     * the later "Mute" label is still matched by equalsIgnoreCase.
     */
    public void commandAction(Command c, Displayable d) {
        if (c.getCommandType() == Command.EXIT) {
            try {
                midlet.destroyApp(true);
            } catch (MIDletStateChangeException e) {
            }
        } else if (c.getLabel().equals("Restart")) {//the same level again!

            score = 0;
            this.start();

            // Only the scenario is reloaded; the creator's timer, scheduled once in the
            // constructor, keeps running.
            ecr.restart(levels[levelcursor - 1]);

            this.removeCommand(rstcmd);
            this.removeCommand(nextcmd);
        } else if (c.getLabel().equals("NextLevel")) {

            this.start();

            // Since levelcursor is one-based, levels[levelcursor] is the next level's file; the
            // cursor is then advanced to match.
            if (levelcursor < levels.length) {
                ecr.restart(levels[levelcursor]);
                levelcursor++;
            } else {
                this.gamecomplete();
            }


            this.removeCommand(rstcmd);
            this.removeCommand(nextcmd);
        } else if (c.getLabel().equalsIgnoreCase("MUTE")) {
            Sounds.soundenable = false;
            Sounds.stopall();
            this.removeCommand(sndcmd);
            this.addCommand(sndcmd = new Command("Sound", Command.ITEM, 1));

        } else if (c.getLabel().equals("Sound")) {
            Sounds.soundenable = true;
            Sounds.music();
            this.removeCommand(sndcmd);
            this.addCommand(sndcmd = new Command("Mute", Command.ITEM, 1));

        }
    }

    /**
     * Draws the final message, holds it for two seconds on the calling thread, then closes the
     * MIDlet.
     */
    private void gamecomplete() {
        Graphics g = this.getGraphics();
        createBackground(g);
        g.setColor(0xffffff);
        g.drawString("GAME COMPLETED", Values.W / 2, Values.H / 2,
                Graphics.BASELINE | Graphics.HCENTER);

        this.flushGraphics();
        this.sleep(2000);
        try {
            midlet.destroyApp(true);
        } catch (MIDletStateChangeException e) {

        }
    }

}
