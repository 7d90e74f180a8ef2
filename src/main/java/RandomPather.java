import java.util.Random;

/**
 * This is a random Enemy pather, which given the order gives a random path of that order.
 * and we had inserted the min and max values.
 */
public class RandomPather {
    private double[] path;
    private int order;

    private int Ymax;
    private int Xmax;


    Random rnd = new Random();


    /**
     *
     * @param maxX the max X value of any random postion..optimillay is the width of the screen
     * @param maxY the max Y value of any random postion..optimillay is the height of the screen
     */
    public RandomPather(int maxX, int maxY) {
        setBounds(maxX, maxY);

    }

    public double[] generate(int type) {
        // Types above 3 are capped, so the path length equals the type, up to 3.
        type = type > 3 ? 3 : type;
        order = type - 1;

        path = new double[type];


        if (order >= 0) {
            path[0] = randombound(0, Xmax);
        }
        if (order >= 1) {
            // The slope range keeps p0 + p1*Ymax inside 0..Xmax. Example: p0 120, Xmax 240, Ymax
            // 320 gives p1 in -0.375..0.375.
            path[1] = randombound(-1 * path[0] / Ymax, (Xmax - 1.0 * path[0]) / Ymax);
        }
        if (order >= 2) {
            // The same idea applies here: the squared term is bounded so x at y = Ymax stays
            // within 0..Xmax given p0 and p1.
            path[2] = randombound((-1 * path[0] - path[1] * Ymax) / (Ymax * Ymax), (Xmax - 1.0 * path[0] - path[1] * Ymax) / (Ymax * Ymax));
        }

        return path;
    }

    private double randombound(double low, double high) {
        // nextDouble is in [0, 1), so the result lies in [low, high).
        double d = rnd.nextDouble() * (high - low);
        return d + low;
    }

    public void setBounds(int maxX, int maxY) {
        Ymax = maxY;
        Xmax = maxX;
    }

    public String toString() {
        String s = "";
        for (int i = 0; i < path.length; i++) {
            s = s + "[" + path[path.length - i - 1] + "] ";
        }
        return s;
    }
}
