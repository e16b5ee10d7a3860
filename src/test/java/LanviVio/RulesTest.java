/*
 * Checks single rules of play with the ball placed by hand. ballAt sets sBall[0] one step short of
 * a target, with a chosen speed and owner, and the test reads lives, score, speed, turn and screen
 * after that frame. Other tests cover power prices, the store update, tile hit areas, key wrapping
 * and TrigMath.atan2.
 */
package LanviVio;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import static LanviVio.Game.*;
import static org.junit.Assert.*;

/** The rules that play rests on: hits, lives, stones, turns, powers, progress and keys. */
public class RulesTest {

    @BeforeClass
    public static void startGame() throws Exception {
        Game.start();
    }

    /** Sends the player's or the opponent's ball so that its next frame brings it to (x, y). */
    private static void ballAt(float x, float y, float vx, boolean byPlayer) throws InterruptedException {
        on(() -> {
            // x starts one step of vx short of the target, so the next frame's move lands the ball
            // there: a target at 100 with vx 10 starts at 90.
            main.sBall[0].x = x - vx;
            main.sBall[0].y = y;
            main.sBall[0].vx = vx;
            main.sBall[0].vy = 0;
            main.mSpeed = 0;
            main.isOppChance = true;
            // setnewHit 0 with isPlyrThrough true marks the player's ball; setnewHit 1 with false
            // marks the opponent's.
            main.setnewHit = byPlayer ? 0 : 1;
            main.root.isPlyrThrough = byPlayer;
        });
        frames();
    }

    @Test
    public void hitsLowerLifeScoreByPointsAndKillBonus() throws Exception {
        unlock(1);
        play(1);
        on(() -> main.points = 1);
        // With points at 1, a hit takes one life and scores 300.
        ballAt(main.Opp[0].x, main.Opp[0].y, 10, true);
        assertEquals(2, main.Opp[0].life);
        assertEquals(300, main.mScore);
        on(() -> {
            main.points = 0;
            main.Opp[0].life = 1;
        });
        // At one life the hit kills, which wins the level and stores level 2 as unlocked.
        ballAt(main.Opp[0].x, main.Opp[0].y, 10, true);
        assertEquals(0, main.Opp[0].life);
        assertTrue(main.Opp[0].isKill > 0);
        assertEquals("no points for the killing hit, 500 for the kill", 800, main.mScore);
        assertTrue("level won", M.GameScreen == 13 || M.GameScreen == 15);
        assertEquals(2, main.db.READ_LEVEL());
    }

    @Test
    public void stonesTurnTheBallBack() throws Exception {
        play(1);
        // In both cases the stone turns the ball back at a quarter of its speed: 8 becomes -2 and
        // -8 becomes 2.
        ballAt(main.OppStone[0].x - 17, main.OppStone[0].y + 20, 8, true);
        assertEquals("the opponent's stone turns the player's ball", -2, main.sBall[0].vx, 0.001);
        play(1);
        ballAt(main.PlayerStone[0].x + 17, main.PlayerStone[0].y + 20, -8, false);
        assertEquals("the player's stand turns the opponent's ball", 2, main.sBall[0].vx, 0.001);
    }

    @Test
    public void aMissHandsTheTurnOver() throws Exception {
        play(1);
        // A ball leaving the screen at (300, 330) sets side to 1. Moving the opponent's ball to y
        // 330 then ends its throw, and the view returns to 0 for the player.
        ballAt(300, 330, 10, true);
        assertEquals(1, main.side);
        waitFor(() -> main.setnewHit == 1 && main.sBall[0].vx < 0, "the opponent's throw");
        on(() -> main.sBall[0].y = 330);
        waitFor(() -> !main.isOppChance && main.mBack1X == 0, "the player's turn");
    }

    @Test
    public void theOpponentsBallHitsAndKillsPlayers() throws Exception {
        play(5);
        // Level 5 uses player[1] as well as player[0], and each hit takes one of its lives.
        ballAt(main.player[1].x, main.player[1].y, -10, false);
        assertEquals(2, main.player[1].life);
        on(() -> main.player[1].life = 1);
        ballAt(main.player[1].x, main.player[1].y, -10, false);
        assertTrue(main.player[1].isKill > 0);
        assertEquals("the living player takes the turn", 0, main.ply);
        assertEquals(7, M.GameScreen);
        on(() -> main.player[0].life = 1);
        ballAt(main.player[0].x, main.player[0].y, -10, false);
        assertEquals("no player left: retreat", 12, M.GameScreen);
    }

    @Test
    public void powersCostTheirPriceByKeys() throws Exception {
        play(1);
        // The power at KEY_NUM6 costs 2000 and the one at KEY_NUM4 costs 1000; taking the dearer
        // one leaves the other off.
        on(() -> main.mScore = 1999);
        key(Canvas.KEY_NUM6);
        assertFalse(main.Power3On);
        assertEquals(1999, main.mScore);
        key(Canvas.KEY_NUM4);
        assertTrue(main.Power2On);
        assertEquals(999, main.mScore);
        play(1);
        on(() -> main.mScore = 2000);
        key(Canvas.KEY_NUM6);
        assertTrue(main.Power3On);
        assertFalse(main.Power2On);
        assertEquals(0, main.mScore);
    }

    @Test
    public void powerThreeKillsEveryOpponent() throws Exception {
        // On level 4 with that power on, one hit on Opp[1] kills both opponents at 500 each, for a
        // score of 1000.
        play(4);
        on(() -> main.Power3On = true);
        ballAt(main.Opp[1].x, main.Opp[1].y, 10, true);
        for (int i = 0; i < 2; i++) {
            assertEquals(0, main.Opp[i].life);
            assertTrue(main.Opp[i].isKill > 0);
        }
        assertEquals(1000, main.mScore);
        assertTrue("level won", M.GameScreen == 13 || M.GameScreen == 15);
    }

    @Test
    public void updateDBKeepsTheHigherLevelAndScore() throws Exception {
        // UpdateDB keeps the larger stored value: level 5 beats the 3 that level 2 would give, and
        // 1000 beats 500. Level 7 then stores 8 and 1500, and UnlockNo becomes 8.
        on(() -> {
            main.db.Updat_Level("5");
            main.db.Updat_Score("1000");
            main.mLevel = 2;
            main.mScore = 500;
            main.root.UpdateDB();
        });
        assertEquals(5, main.db.READ_LEVEL());
        assertEquals(1000, main.db.READ_Score());
        on(() -> {
            main.mLevel = 7;
            main.mScore = 1500;
            main.root.UpdateDB();
        });
        assertEquals(8, main.db.READ_LEVEL());
        assertEquals(1500, main.db.READ_Score());
        assertEquals(8, main.UnlockNo);
    }

    @Test
    public void eachUnlockedTileCentreStartsItsLevel() throws Exception {
        // Tile centres lie in rows of four, three and three. Each open level goes to screen 14
        // with its level, while the locked tenth leaves screen 3 and mLevel at 0.
        int[][] tiles = {{36, 72}, {91, 72}, {146, 72}, {201, 72}, {60, 160}, {115, 160}, {170, 160},
            {60, 248}, {115, 248}, {170, 248}};
        unlock(9);
        for (int level = 1; level <= 10; level++) {
            show(3, 0);
            on(() -> main.mLevel = 0);
            tap(tiles[level - 1][0], tiles[level - 1][1]);
            assertEquals("level " + level, level <= 9 ? 14 : 3, M.GameScreen);
            assertEquals(level <= 9 ? level : 0, main.mLevel);
        }
        show(3, 0);
        tap(88, 160);
        assertEquals("between tiles", 3, M.GameScreen);
    }

    @Test
    public void menuPopupAndLevelKeysWrap() throws Exception {
        play(1);
        // Each popup is paired with its last selection. LEFT from 1 wraps to it and RIGHT returns
        // to 1, so popups 4 and 5 have two buttons and popup 15 has three.
        int[][] popups = {{4, 2}, {5, 2}, {15, 3}};
        for (int[] popup : popups) {
            show(popup[0], 1);
            key(action(Canvas.LEFT));
            assertEquals(popup[1], main.mMenuSel);
            key(action(Canvas.RIGHT));
            assertEquals(1, main.mMenuSel);
        }
        show(3, 0);
        on(() -> main.root.LevSel = 0);
        // On level select, UP from the first tile stays put and DOWN moves to index 2. From the
        // last tile, DOWN then RIGHT wraps to the first.
        key(action(Canvas.UP));
        assertEquals(0, main.root.LevSel);
        key(action(Canvas.DOWN));
        assertEquals(2, main.root.LevSel);
        on(() -> main.root.LevSel = 9);
        key(action(Canvas.DOWN));
        key(action(Canvas.RIGHT));
        assertEquals(0, main.root.LevSel);
    }

    @Test
    public void popupButtonsByTouch() throws Exception {
        play(1);
        show(5, 0);
        // Game over's Menu and level complete's Replay both clear the score of 700 to 0.
        on(() -> main.mScore = 700);
        tap(84, 256);
        assertEquals("game over: Menu", 3, M.GameScreen);
        assertEquals(0, main.mScore);
        play(1);
        show(15, 0);
        on(() -> main.mScore = 700);
        tap(120, 256);
        assertEquals("level complete: Replay", 14, M.GameScreen);
        assertEquals(0, main.mScore);
        show(15, 0);
        tap(84, 256);
        assertEquals("level complete: Menu", 3, M.GameScreen);
    }

    @Test
    public void atan2MatchesJavaSEInEveryQuadrantAndOnTheAxes() {
        // The points lie in all four quadrants, on the axes, near an axis and at the origin, where
        // both functions return 0.
        double[][] points = {{1, 0}, {0, 1}, {-1, 0}, {0, -1}, {3, 4}, {-3, 4}, {-3, -4}, {3, -4},
            {1e-9, -1}, {-250, 1}, {0.2, 170}, {0, 0}};
        for (double[] p : points) {
            assertEquals(Math.atan2(p[1], p[0]), TrigMath.atan2(p[1], p[0]), 0.001);
        }
    }
}
