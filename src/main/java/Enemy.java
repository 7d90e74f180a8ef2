/**
 * Class contain properties & methods of enemies
 * @see Agent
 * @see GameObject
 */
public class Enemy extends Agent {
    private double[] path;
    private int type;

    /**
     * @param type of enemy ( i recommend you use the static parametres i declared...)
     * @param path is array of double primitives( its length reflects the order of the enemy path
     * so...1=constant..2=linear....3=square)
     * @see RandomPather
     */
    public Enemy(int type, double[] path) {
        // Any type other than ALIEN or VELIEN gets the delien image.
        super(type == Values.ALIEN ? Values.alien : type == Values.VELIEN ? Values.velien : Values.delien);
        this.type = type;
        setPath(path);
        setSpeed(Values.ENEMYSPEED);
    }

    public void setPath(double[] p) {
        if (p != null) {
            path = p;
        }
    }

    public double[] getPath() {
        return path;
    }

    public int getType() {
        return type;
    }


    /**
     * Calculation of the next X according the path and y pos.
     * @see Enemy
     */
    public int nextX() {
        double res = 0;


        // The cases fall through on purpose, so a length-3 path gives x = p2*y*y + p1*y + p0.
        // Example: {120, 0.5} at y 40 gives 140.
        switch (path.length) {

            case 3:
                res += path[2] * currentY * currentY;
            case 2:
                res += path[1] * currentY;
            case 1:
                res += path[0];
                break;
            default:
                // Lengths above 3 also land here.
                res = Values.W / 2; // if the path has no terms, x will be the middle
        }

        return (int) res;
    }

    /**
     * Calculation of the next Y according the path and y pos.
     * @see Enemy
     */
    public int nextY() {
        // Y grows by speed until it passes H, and after that it is pinned at H.
        if (currentY <= Values.H) {
            return currentY + speed;
        } else {
            return Values.H;
        }
    }

    @Override
    public void updatePos() {
        // Y is updated first because nextX reads currentY.
        currentY = nextY();
        currentX = nextX();
    }

    /**
     * override of the methode in agent
     */
    public void fire() {
        /*
           this method is empty because the enemies here don't shoot
        */
    }
}
