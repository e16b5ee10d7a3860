/*
 * Plays the running game through the emulator's input calls, one test per feature. The methods
 * share one game and one store, and they run in name order. Most of them first set the screen or
 * level with Game's show, play or unlock. They then send taps, keys or drags and check GameScreen,
 * fields of main and painted pixels.
 */
package LanviVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static LanviVio.Game.*;
import static org.junit.Assert.*;

/** One test for each thing the game offers, played through the emulator's input calls. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayTest {

    @BeforeClass
    public static void startGame() throws Exception {
        Game.start();
    }

    @Test
    public void startShowsLogoSplashThenMenu() {
        // Game.start records GameScreen only when it changes, so entries 0, 1 and 2 are the logo,
        // splash and menu, each with the time it was first seen.
        assertEquals(0, startScreens.get(0)[0]);
        assertEquals(9, startScreens.get(1)[0]);
        assertEquals(1, startScreens.get(2)[0]);
        long splash = startScreens.get(2)[1] - startScreens.get(1)[1];
        assertTrue("the splash shows about 51 frames: " + splash, splash > 1500 && splash < 10000);
        assertTrue(startScreens.get(1)[1] - startScreens.get(0)[1] > 1000);
    }

    @Test
    public void mainMenu() throws Exception {
        // Each pair is a tap's y in the menu column at x 120 and the screen that tap opens.
        int[][] items = {{64, 3}, {128, 2}, {192, 10}, {256, 11}};
        for (int[] item : items) {
            show(1, 0);
            tap(120, item[0]);
            assertEquals(item[1], M.GameScreen);
        }
        // Selections run 1 to 4 from the top item, so selection 1 highlights the item at y 64. UP
        // from 1 wraps to 4, two DOWNs go 4, 1, 2, and FIRE on 2 opens the same screen as the tap
        // at y 128.
        show(1, 1);
        assertEquals("the selected item is drawn larger", 0xe0a030, pixel(56, 64));
        key(action(Canvas.UP));
        assertEquals(4, main.mMenuSel);
        assertEquals(0x3070a0, pixel(56, 64));
        key(action(Canvas.DOWN));
        key(action(Canvas.DOWN));
        assertEquals(2, main.mMenuSel);
        key(action(Canvas.FIRE));
        assertEquals(2, M.GameScreen);
    }

    @Test
    public void helpAndAboutUs() throws Exception {
        show(1, 0);
        tap(120, 128);
        assertEquals(2, M.GameScreen);
        tap(225, 288);
        assertEquals(1, M.GameScreen);
        tap(120, 192);
        assertEquals(10, M.GameScreen);
        key(-7);
        assertEquals(1, M.GameScreen);
    }

    @Test
    public void highScoreDrawsTheStoredScore() throws Exception {
        show(1, 0);
        tap(120, 256);
        assertEquals(11, M.GameScreen);
        // The first digit of the stored score starts 5 pixels per digit left of 119, so a
        // three-digit score such as 500 puts it at x 104.
        int digits = ("" + main.db.READ_Score()).length();
        assertEquals("the first digit of the strip", 0x202020, pixel(119 - 5 * digits, 197));
        tap(225, 288);
        assertEquals(1, M.GameScreen);
    }

    @Test
    public void levelSelect() throws Exception {
        unlock(1);
        show(3, 0);
        // With only level 1 open, (91, 72) is the locked level 2 tile and (63, 72) falls between
        // the first two tiles.
        tap(91, 72);
        tap(63, 72);
        assertEquals("a locked tile or a gap does nothing", 3, M.GameScreen);
        tap(225, 288);
        assertEquals(1, M.GameScreen);
        show(3, 0);
        on(() -> main.root.LevSel = 0);
        // LEFT from the first tile wraps to the tenth; RIGHT comes back, and FIRE starts level 1.
        key(action(Canvas.LEFT));
        assertEquals(9, main.root.LevSel);
        key(action(Canvas.RIGHT));
        key(action(Canvas.FIRE));
        assertEquals(14, M.GameScreen);
        show(3, 0);
        tap(36, 72);
        assertEquals(14, M.GameScreen);
        assertEquals(1, main.mLevel);
        waitScreen(7);
    }

    @Test
    public void playByTouch() throws Exception {
        play(1);
        input.pointerPressed(40, 200);
        frames();
        input.pointerDragged(212, 38);
        frames();
        assertEquals("dotted preview", 0xffffff, pixel((int) main.dot1x[5], (int) main.dot1y[5]));
        input.pointerReleased(212, 38);
        frames();
        assertTrue("the ball flies along the drag", main.sBall[0].vx > 0 && main.sBall[0].vy < 0);
        waitFor(() -> main.Opp[0].life == 2, "the hit");
        assertTrue(main.mScore == 100 || main.mScore == 300);
    }

    @Test
    public void playByKeys() throws Exception {
        play(1);
        input.keyPressed(action(Canvas.UP));
        for (int i = 0; i < 2; i++) {
            input.keyRepeated(action(Canvas.UP));
            frames();
        }
        input.keyReleased(action(Canvas.UP));
        frames();
        assertTrue("the aim turned: " + main.Pangle, main.Pangle < 60);
        input.keyPressed(action(Canvas.FIRE));
        for (int i = 0; i < 3; i++) {
            input.keyRepeated(action(Canvas.FIRE));
            frames();
        }
        // Three FIRE repeats leave the charge at 6, which is painted as the meter at the bottom
        // left.
        assertEquals(6, main.mpower);
        assertEquals("the power meter", 0xff4000, pixel(1, 316));
        float aim = main.Pangle;
        input.keyReleased(action(Canvas.FIRE));
        frames();
        assertTrue(main.isOppChance);
        assertEquals(0, main.mpower);
        // The throw's vx is the charge times the cosine of Pangle read as hundredths of a radian:
        // Pangle 50 with charge 6 gives 6 cos 0.5, about 5.27.
        assertEquals("thrown with the aim and the charge", 6 * Math.cos(aim * 0.01), main.sBall[0].vx, 0.001);
    }

    @Test
    public void powerTwoKillsWhatItHits() throws Exception {
        play(1);
        on(() -> main.mScore = 999);
        // The power at (120, 280) costs 1000. At 999 it stays off; at 1000 it turns on and spends
        // the whole score.
        tap(120, 280);
        assertFalse("below the price nothing happens", main.Power2On);
        on(() -> main.mScore = 1000);
        tap(120, 280);
        assertTrue(main.Power2On);
        assertEquals(0, main.mScore);
        throwAtOpponent();
        waitFor(() -> main.Opp[0].life == 0, "the kill");
        // With this power on, one hit kills the opponent and scores only the 500 for the kill.
        assertEquals(500, main.mScore);
    }

    @Test
    public void soundToggle() throws Exception {
        play(1);
        // Tapping (24, 288) turns sound off: soundOn becomes false, sound becomes 1 and the music
        // is no longer playing. KEY_STAR and key code -6 toggle it back and forth.
        tap(24, 288);
        assertFalse(M.soundOn);
        assertEquals(1, main.sound);
        assertNotEquals(Player.STARTED, main.Bg.getState());
        assertEquals("the off icon", 0xc04040, pixel(24, 300));
        key(Canvas.KEY_STAR);
        assertTrue(M.soundOn);
        assertEquals(Player.STARTED, main.Bg.getState());
        assertEquals("the on icon", 0x40c040, pixel(24, 300));
        key(-6);
        assertFalse(M.soundOn);
        key(-6);
        assertTrue(M.soundOn);
    }

    @Test
    public void pause() throws Exception {
        play(1);
        // Pause (4) is reached from (216, 288), from KEY_POUND, or when another screen takes the
        // display. (156, 248) resumes play and (84, 248) goes to level select.
        tap(216, 288);
        assertEquals(4, M.GameScreen);
        tap(156, 248);
        assertEquals(7, M.GameScreen);
        key(Canvas.KEY_POUND);
        assertEquals(4, M.GameScreen);
        key(action(Canvas.RIGHT));
        key(action(Canvas.FIRE));
        assertEquals(7, M.GameScreen);
        on(() -> Display.getDisplay(midlet).setCurrent(new Form("")));
        waitScreen(4);
        on(() -> Display.getDisplay(midlet).setCurrent(main));
        tap(84, 248);
        assertEquals(3, M.GameScreen);
    }

    @Test
    public void winALevel() throws Exception {
        winLevelOne();
        // Winning level 1 stores level 2 and the score 500. Screen 15 follows while the view
        // scrolls back.
        assertEquals(2, main.db.READ_LEVEL());
        assertEquals(500, main.db.READ_Score());
        waitScreen(15);
        waitFor(() -> main.mBack1X >= 0, "the view scrolled back");
        assertEquals(Player.STARTED, main.Levelwin.getState());
    }

    @Test
    public void adBetweenLevels() throws Exception {
        play(1);
        show(15, 0);
        tap(156, 256);
        assertEquals(17, M.GameScreen);
        frames();
        assertNotNull(InHouseAds.adsImage);
        requests.clear();
        // The tap at (32, 304) and key code -6 each send one request to the host, the first of
        // them for the ad's URL.
        tap(32, 304);
        key(-6);
        waitFor(() -> requests.size() == 2, "two requests");
        assertTrue(requests.get(0).endsWith(InHouseAds.adsUrl));
        tap(208, 304);
        assertEquals(14, M.GameScreen);
        assertEquals(2, main.mLevel);
        assertFalse(InHouseAds.showAds);
    }

    @Test
    public void loseALevel() throws Exception {
        play(2);
        // The fixed random and OppSpeed 21 make the opponent's reply to the short throw hit the
        // player. The player's single life then ends the level: retreat (12), then game over (5).
        fixRandom();
        on(() -> {
            main.OppSpeed = 21;
            main.player[0].life = 1;
        });
        throwShort();
        waitScreen(12);
        waitScreen(5);
        assertEquals(Player.STARTED, main.Gameover.getState());
        tap(156, 256);
        assertEquals(14, M.GameScreen);
        assertEquals("Replay revives the player", 0, main.player[0].isKill);
        assertEquals(3, main.player[0].life);
    }

    @Test
    public void winTheLastLevel() throws Exception {
        unlock(10);
        play(10);
        on(() -> main.mScore = 2000);
        // KEY_NUM6 buys the 2000-point power. Aim 40 with twenty FIRE repeats makes the throw that
        // wins the last level, shown by screens 16 then 6.
        key(Canvas.KEY_NUM6);
        assertTrue(main.Power3On);
        on(() -> main.Pangle = 40);
        input.keyPressed(action(Canvas.FIRE));
        for (int i = 0; i < 20; i++) {
            input.keyRepeated(action(Canvas.FIRE));
            frames();
        }
        input.keyReleased(action(Canvas.FIRE));
        waitScreen(16);
        waitScreen(6);
    }

    @Test
    public void progressKept() throws Exception {
        // The first start seeded the store with values 1, level 1 and score 0.
        assertArrayEquals("the first start seeds the store", new int[] {1, 1, 0}, seeded);
        winLevelOne();
        Main[] again = new Main[1];
        // A new Main built on the event thread reads the same store, so it starts with level 2
        // unlocked.
        on(() -> again[0] = new Main(midlet));
        assertEquals(2, again[0].UnlockNo);
        assertEquals(500, again[0].db.READ_Score());
    }

    @Test
    public void musicAndEffects() throws Exception {
        show(1, 0);
        on(() -> {
            try {
                main.Click.stop();
                main.Bg.stop();
                main.Hit.stop();
                main.Blast.stop();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        tap(120, 128);
        assertEquals(Player.STARTED, main.Click.getState());
        play(1);
        assertEquals(Player.STARTED, main.Bg.getState());
        on(() -> main.mScore = 1000);
        key(Canvas.KEY_NUM4);
        assertEquals(Player.STARTED, main.Blast.getState());
        throwShort();
        assertEquals(Player.STARTED, main.Hit.getState());
    }
}
