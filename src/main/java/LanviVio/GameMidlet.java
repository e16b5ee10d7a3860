package LanviVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: it shows the game canvas and starts its repaint loop.
 */
public class GameMidlet extends MIDlet {

    private Main main;

    /** Runs again after a pause, so the canvas and its loop are made once. */
    protected void startApp() {
        if (main == null) {
            main = new Main(this);
            Display.getDisplay(this).setCurrent(main);
            new Thread(main).start();
        }
    }

    /** Main.hideNotify already pauses play. */
    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
