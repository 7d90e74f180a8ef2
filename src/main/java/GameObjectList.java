import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * This class to make collection of game objects and use them in special or specific helping functions..such as
 *
 * collisiondetection,remove,clearblabla..
 */

public class GameObjectList {
    /**
     * The raw Vector can hold any object, which is why every method checks instanceof before
     * casting.
     */
    private Vector objects = new Vector();

    public GameObjectList() {
    }


    public void add(GameObject o) {
        objects.addElement(o);
    }


    /**
     * Draw all the objects into the specified graphics that exist in our list object
     * @param g - the graphics object to draw on
     */
    public void drawAll(Graphics g) {
        int i = 0;
        for (i = 0; i < objects.size(); i++) {
            if (objects.elementAt(i) instanceof GameObject) {
                GameObject go = (GameObject) objects.elementAt(i);
                if (go.isInScreen()) {
                    go.paint(g);
                } else {
                    // Removing at i shifts the next element into slot i. The i++ then skips that
                    // element for this frame.
                    objects.removeElementAt(i);
                }
            }
        }
        // removeing the dead elements
        removedies();
    }


    /**
     * Remove specified element from this list
     * Also it's responisble about checking for inner border..
     * @param i the position to delete from it
     */
    public void removeat(int i) {
        // Out-of-range indexes are ignored.
        if (i >= 0 && i < objects.size()) {
            objects.removeElementAt(i);
        }
    }

    /**
     * call the hit function for the specified object.
     * @param i the position to get the object from
     */
    public void hit(int i) {
        // An Agent is only marked as killed and keeps drawing as boom until removedies drops it.
        // Other objects go at once.
        if (objects.elementAt(i) instanceof Agent) {
            ((Agent) objects.elementAt(i)).kill();
        } else {
            removeat(i);
        }
    }

    /**
     * Check if this list items hit another GameObjectList
     * @param gl - A GameObjectList object to check hits with
     * @return true if al least 1 item hit with 1 item from GameObjectList,
     *  else false
     */

    public boolean hitAll(GameObjectList gl) {
        int i = 0;
        boolean result = false;

        for (i = 0; i < objects.size(); i++) {
            if (objects.elementAt(i) instanceof GameObject
                    && gl.hitAll((GameObject) objects.elementAt(i))) {

                // When a non-Agent is removed here, the following element is skipped, as in
                // drawAll.
                hit(i);
                result = true;
            }
        }

        return result;
    }

    /**
     * Check if any element of the list hit another object.
     * @param o the objects to check hit with from this list objects
     * @return true if at least one element hit this object
     */
    public boolean hitAll(GameObject o) {
        int i = 0;
        boolean result = false;

        for (i = 0; i < objects.size(); i++) {
            if (objects.elementAt(i) instanceof GameObject
                    && ((GameObject) objects.elementAt(i)).isHit(o)) {

                hit(i);
                result = true;
            }
        }

        return result;
    }

    /**
     * checking stat of the agents and remove the killed ones
     */
    public void removedies() {
        for (int i = 0; i < objects.size(); i++) {
            if (objects.elementAt(i) instanceof Agent
                    && !((Agent) objects.elementAt(i)).isAlive()) {
                // Here too, the element shifted into slot i is skipped until the next pass.
                removeat(i);
            }
        }
    }

    /**
     * Check if this list is empty or not
     * @return true if this list have no elements
     */
    public boolean isEmpty() {
        return objects.isEmpty();
    }

    /**
     * Remove all elements for this list(cleaning)
     */
    public void clearAll() {
        objects.removeAllElements();
    }
}
