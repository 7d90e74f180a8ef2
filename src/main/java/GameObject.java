import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * This class contain common featuers of all On screen graphical objects.
 */
abstract public class GameObject {

    /**
     * setSpeed accepts only 1..19.
     */
    protected final int MAXSPEED = 20;

    protected Sprite spr;
    /*
     * The spirte the GameObject draw.
     */

    protected int speed = 5;
    /*
     * The speed of this GameObject.
     */
    protected int width = Values.BORDER;
    /**
     * The width of the object image
     */

    protected int height = Values.BORDER * 2;
    /**
     * The height of the object image
     */

    protected int currentX = 0;
    protected int currentY = 0;


    /**
     *
     * @return the next calculated X value for this game object.
     */
    abstract public int nextX();

    /**
     *
     * @return the next calculated Y value for this game object.
     */
    abstract public int nextY();

    /**
     * Update the position of this game object , call nextX and nextY...
     */
    abstract public void updatePos();

    /**
     * Object constructor, also it make image for this object from the specified path(FILENAME)
     * @param filename - the path to the object image
     */
    public GameObject(String filename) {
        // If the image fails to load, loadsprite returns null and getWidth here throws
        // NullPointerException.
        spr = loadsprite(filename);
        width = spr.getWidth();
        height = spr.getHeight();
    }


    /**
     * Method to make a new image/sprite from specified path(filename)
     * @param filename - path to make this image of..
     * @return the created Image
     */
    public static Sprite loadsprite(String filename) {
        Image img = null;
        Sprite res = null;
        try {
            // A missing resource raises IOException, which leaves img and the result null.
            img = Image.createImage(filename);
        } catch (IOException e) {
            System.err.println("Error loading file " + filename);
        }
        if (img != null) {
            int width = img.getWidth();
            int height = img.getHeight();
            // One frame covers the whole image. With the reference pixel at its centre,
            // currentX/currentY mark the sprite's centre.
            res = new Sprite(img, width, height);
            res.defineReferencePixel(width / 2, height / 2);
        }
        return res;
    }

    /**
     * Setter method for the speed of this game object.
     * @param speed - new speed value of this object.
     */
    public void setSpeed(int speed) {
        if (speed < MAXSPEED && speed > 0) {
            this.speed = speed;
        }
    }

    /**
     *
     * @return integer representing this object's speed
     */
    public int getSpeed() {
        return speed;
    }


    /**
     * This method draw and update this game object in required position on the specified graphics object
     * it's caling the update position methode..
     * @see updatePos()
     * @param g - graphics object to draw to.
     */
    public void paint(Graphics g) {

        //change position according to the nextX and next y only..
        updatePos();

        //define the new pos to the spirte image object
        spr.setRefPixelPosition(currentX, currentY);

        spr.paint(g);
    }

    /**
     * checking if the specified object colid with this object.
     * @param o - the specified object to check collision with
     * @return true if the objects collide and the other object is below the top border
     */
    public boolean isHit(GameObject o) {

        // Objects whose Y is at or above BORDER (20) never count as hit.
        if (o.currentY > Values.BORDER) {

            // Pixel-level collision, so transparent pixels do not collide.
            return this.spr.collidesWith(o.spr, true);
        }

        return false;
    }

    /**
     * check if the object in the screen or not..
     * help to destroy the already out ofScreen games objects..
     * @return true if the object in screen.
     */
    public boolean isInScreen() {
        // The bounds are inclusive and tested on the centre, so a half-visible object still counts
        // as on screen.
        if (currentX <= Values.W && currentX >= 0
                && currentY <= Values.H && currentY >= 0) {
            return true;
        }
        return false;
    }
}
