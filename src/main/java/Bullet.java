/**
 * Class contain properties & methods of the player bullet
 * @see GameObject
 */
public class Bullet extends GameObject {
    /**
     * nextY multiplies speed by direction, so -1 moves up the screen and +1 moves down.
     */
    private int direction;
    /**
     * -1 identifie a player shoot or +1 for an enemy shoot
     */

    private int power = Values.BULLETPOWER;
    /**
     * Bullet power
     */

    /**
     * Constructor - making bulet on _x position
     * @param x - the X position to make this bullet
     * @param direction - the direction of this bullet whe it move (UP or DOWN)
     */
    public Bullet(int x, int direction) {
        super(Values.bullet);
        this.direction = direction;
        currentX = x;
        speed = Values.MYBULLETSPEED;
        // A player shot (-1) starts at BULLETBOTTOM (300). Any other direction starts at BULLETTOP
        // (40).
        if (direction == -1) {
            currentY = Values.BULLETBOTTOM;
        } else {
            currentY = Values.BULLETTOP;
        }
    }

    /**
     * see {@link #Bullet(int, int)}
     * @param y - Y position
     */
    public Bullet(int x, int y, int direction) {
        this(x, direction);
        // This replaces the start Y chosen by the two-argument constructor.
        currentY = y;
    }

    /**
     * Calculate the next X according the bullet position and the direction.
     * @return the next possible calculated x.
     */
    public int nextX() {
        return currentX;
    }

    /**
     * Calculate the next Y according the bullet position and the direction.
     * @return the next possible calculated Y.
     */
    public int nextY() {
        // Example: from y 300 at speed 10 with direction -1, the next y is 290.
        return currentY + speed * direction;
    }

    /**
     * Update position(X,Y) of the current bullet
     */
    public void updatePos() {
        currentX = nextX();
        currentY = nextY();
    }

    /**
     * Set a new power to this bullet(cannon) only if <= 100
     * @param power new power of this bullet
     */
    public void setPower(int power) {
        // Values above 100 are ignored and the old power is kept. Negative values are accepted.
        if (power <= 100) {
            this.power = power;
        }
    }

    /**
     * get the power of this cannon
     *
     * @return the power of this bullet
     */
    public int getPower() {
        return power;
    }
}
