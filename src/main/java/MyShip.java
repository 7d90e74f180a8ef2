/**
 * Class contain properties & methods of the player ship
 * @see Agent
 * @see GameObject
 */
public class MyShip extends Agent {


    /**
     * left and right change this target. updatePos copies it into currentX on the next paint.
     */
    private int nextx;

    /**
     * Delclare a new ship with default values needed.
     */
    public MyShip() {
        super(Values.myship);
        currentX = Values.W / 2;
        nextx = currentX;
        this.speed = Values.MYSPEED;
    }

    public int nextX() {

        return nextx;
    }

    public int nextY() {
        return Values.MYSHIPPOSITION;
    }


    public void updatePos() {
        currentX = nextX();
        currentY = nextY();
    }

    /**
     * Move the ship the the right
     */
    public void right() {
        // The test uses currentX, the last painted position. Past the edge, the centre is clamped
        // so half the width stays on screen.
        if (currentX + speed + width / 2 < Values.W) {
            nextx += speed;
        } else {
            nextx = Values.W - width / 2;
        }

    }

    /**
     * Move the ship the the left
     */
    public void left() {
        if (currentX - speed - width / 2 > 0) {
            nextx -= speed;
        } else {
            nextx = width / 2;
        }

    }

    /**
     * Make the ship fire a bullet..
     */
    public void fire() {

        // The shot starts at the ship's X and at BULLETBOTTOM, moving up.
        Bullet b = new Bullet(currentX, -1);
        MainCanvas.bull.add(b);
        Sounds.fire();

    }
}
