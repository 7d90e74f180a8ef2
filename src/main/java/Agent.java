import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Class contain the parent features of every agent in this game(normally player or enemies)
 */
public abstract class Agent extends GameObject {

    /**
     * Three fields track state: life, dead and die. Only getHit sets dead, and only kill sets die.
     * paint and isAlive read die alone.
     */
    private int life;
    /*
     * Life of this agent.
     */
    private boolean dead;
    private Sprite boom;

    private boolean die = false;

    /*
     * indicate if the agent is dead or alive
     */

    /**
     * Constructor - setup for specified image and their features
     * @param filename - String contain an parth of image
     */
    public Agent(String filename) {
        super(filename);
        life = Values.LifeStart;
        dead = false;
        // This sprite is drawn in place of spr once kill() has been called.
        boom = loadsprite(Values.boom);
    }

    /**
     * Method for changing the agent's live value(this maybe will be change the weapon or health)
     * @param life - the new life, if the life <0 will set life = 0
     */
    public void setLife(int life) {
        if (life >= 0) {
            this.life = life;
        } else {
            this.life = 0;
        }
    }

    /**
     *
     * @return Integer representing this agent's life.
     */
    public int getLife() {
        return life;
    }

    /**
     * Make this agents get hit from a bullet and damage it
     * @param b - bullet which hit this agent
     */
    public void getHit(Bullet b) {
        // This subtracts directly and skips setLife's clamp, so life can drop below zero here.
        life -= b.getPower();
        if (life <= 0) {
            dead = true;
        }
    }

    /**
     * return a boolean value representing if this agent is dead or not
     * @return true if this agent is dead.
     */
    public boolean getDead() {
        return dead;
    }

    /**
     * This method draw and update this game object in required position on the specified graphics object
     * it's use the super methods but additionaly check if this agent is die
     * @param g - graphics object to draw to.
     */
    public void paint(Graphics g) {
        // After kill() the boom sprite is drawn, and the position still advances through
        // updatePos.
        Sprite s = (die) ? boom : spr;
        updatePos();
        s.setRefPixelPosition(currentX, currentY);
        s.paint(g);
    }

    /**
     * This method should make the agent fire the bullet
     */
    abstract void fire();

    /**
     * this kill the agent.
     */
    public void kill() {
        die = true;
    }

    /**
     *
     * @return true if this agent is Alive (not killed)
     */
    public boolean isAlive() {
        return !die;
    }

}
