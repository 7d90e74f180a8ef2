import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * This is the games's main program or MIDLET.
 */
public class Main extends MIDlet {

    protected MainCanvas canvas;

    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        // MainCanvas also calls this directly to quit. notifyDestroyed tells the platform the
        // MIDlet has ended.
        System.gc();
        notifyDestroyed();
    }

    protected void pauseApp() {
    }


    protected void startApp() throws MIDletStateChangeException {
        if (canvas == null) { //startApp runs again when the MIDlet resumes
            canvas = new MainCanvas(this);
            canvas.start();
        }
        Display disp = Display.getDisplay(this); //get shared display instace
        disp.setCurrent(canvas); // set current item to be displayed

    }

}
