package LanviVio;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import static org.junit.Assert.assertTrue;

/**
 * Starts the game once per JVM as the emulator does, headless at 240x320, and drives it through
 * the emulator's own input calls, which run on its event thread between two frames.
 */
final class Game {

    static MIDlet midlet;
    static Main main;
    static DisplayAccess input;
    /** The screens shown from the start until the menu, with the time each began. */
    static final List<long[]> startScreens = new ArrayList<>();
    /** The store as the first start left it: values, level, score. */
    static int[] seeded;
    /** What the MIDlet asked the host to open. */
    static final List<String> requests = new ArrayList<>();

    private Game() {
    }

    static synchronized void start() throws Exception {
        if (main != null) {
            return;
        }
        Message.addListener((level, title, text, t) -> requests.add(text));
        Headless.main(new String[] {"--resizableDevice", "240", "320", "--rms", "memory",
                "--appclassloader", "system", "LanviVio.GameMidlet"});
        midlet = MIDletBridge.getCurrentMIDlet();
        waitFor(() -> Display.getDisplay(midlet).getCurrent() != null, "the canvas");
        main = (Main) Display.getDisplay(midlet).getCurrent();
        input = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        long t = System.currentTimeMillis() + 20000;
        while (M.GameScreen != 1 && System.currentTimeMillis() < t) {
            if (startScreens.isEmpty() || startScreens.get(startScreens.size() - 1)[0] != M.GameScreen) {
                startScreens.add(new long[] {M.GameScreen, System.currentTimeMillis()});
            }
            Thread.sleep(2);
        }
        startScreens.add(new long[] {M.GameScreen, System.currentTimeMillis()});
        seeded = new int[] {main.db.READ_db(), main.db.READ_LEVEL(), main.db.READ_Score()};
    }

    /** Runs r on the event thread, between two frames, and waits for it. */
    static void on(Runnable r) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(midlet).callSerially(() -> {
            try {
                r.run();
            } finally {
                done.countDown();
            }
        });
        assertTrue("the event thread runs", done.await(10, TimeUnit.SECONDS));
    }

    /** Leaves two frames to pass, after what was sent has run. */
    static void frames() throws InterruptedException {
        Thread.sleep(90);
        on(() -> { });
    }

    static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        waitFor(condition, what, 30000);
    }

    static void waitFor(BooleanSupplier condition, String what, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue("waited for " + what + "; screen " + M.GameScreen, System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    static void waitScreen(int screen) throws InterruptedException {
        waitFor(() -> M.GameScreen == screen, "screen " + screen);
    }

    static void tap(int x, int y) throws InterruptedException {
        input.pointerPressed(x, y);
        frames();
        input.pointerReleased(x, y);
        frames();
    }

    static void key(int code) throws InterruptedException {
        input.keyPressed(code);
        frames();
        input.keyReleased(code);
        frames();
    }

    static int action(int gameAction) {
        return main.getKeyCode(gameAction);
    }

    /** Shows a screen, as the game would after its own transitions. */
    static void show(int screen, int selected) throws InterruptedException {
        on(() -> {
            M.GameScreen = screen;
            main.mMenuSel = selected;
        });
    }

    /** Unlocks levels up to n in the store. */
    static void unlock(int n) throws InterruptedException {
        on(() -> {
            main.db.Updat_Level("" + n);
            main.UnlockNo = n;
        });
    }

    /** Lays out level n and gives the turn to the player, as the pan ends. */
    static void play(int level) throws InterruptedException {
        on(() -> {
            main.mLevel = level;
            main.GameReset();
            main.mScore = 0;
            main.mpower = 0;
            main.mRand = new Random();
            main.vx1 = 0;
            M.GameScreen = 7;
        });
        frames();
    }

    /** Presses near the active player's gun, drags to (x, y) and releases there. */
    static void drag(int x, int y) throws InterruptedException {
        int gx = (int) (main.player[main.ply].x + M.PlayerGunX[main.ply]);
        int gy = (int) (main.player[main.ply].y + M.PlayerGunY[main.ply]);
        input.pointerPressed(gx + 4, gy - 4);
        frames();
        input.pointerDragged((gx + x) / 2, (gy + y) / 2);
        frames();
        input.pointerDragged(x, y);
        frames();
        input.pointerReleased(x, y);
        frames();
    }

    /** A drag on level 1 whose ball hits the opponent. */
    static void throwAtOpponent() throws InterruptedException {
        drag(212, 38);
    }

    /** From a store holding level 1 and no score, wins level 1 with a throw at its last life. */
    static void winLevelOne() throws InterruptedException {
        unlock(1);
        on(() -> main.db.Updat_Score("0"));
        play(1);
        on(() -> main.Opp[0].life = 1);
        throwAtOpponent();
        waitScreen(13);
    }

    /** A short drag whose ball drops to the ground in front of the player. */
    static void throwShort() throws InterruptedException {
        drag(80, 205);
    }

    /** Fixes the opponent's throw angle to the lowest and the other draws to 0. */
    static void fixRandom() throws InterruptedException {
        on(() -> main.mRand = new Random() {
            public int nextInt(int bound) {
                return 0;
            }
        });
    }

    /** Paints the current screen into an image, as the display would, and reads a pixel. */
    static int pixel(int x, int y) throws InterruptedException {
        int[] rgb = new int[1];
        on(() -> {
            Image frame = Image.createImage(240, 320);
            main.paint(frame.getGraphics());
            frame.getRGB(rgb, 0, 1, x, y, 1, 1);
        });
        return rgb[0] & 0xffffff;
    }
}
