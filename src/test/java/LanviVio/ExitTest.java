/*
 * Ends the MIDlet from its menu. After the shared start it presses the button at (222, 288), lets
 * a frame pass, releases it, then waits until the emulator has no context left for the MIDlet.
 */
package LanviVio;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import static LanviVio.Game.*;
import static org.junit.Assert.*;

/** Ends the MIDlet, so it runs last. */
public class ExitTest {

    @BeforeClass
    public static void startGame() throws Exception {
        Game.start();
    }

    @Test
    public void theCrossOnTheMenuEndsTheMIDlet() throws Exception {
        show(1, 0);
        input.pointerPressed(222, 288);
        frames();
        input.pointerReleased(222, 288);
        waitFor(() -> MIDletBridge.getMIDletContext(midlet) == null, "the MIDlet to end");
    }
}
