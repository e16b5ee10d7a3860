package LanviVio;

/**
 * The thrown ball: its position and speed per frame.
 */
public class ThroughBall {

    float x, y, vx, vy;

    /** Parks the ball off screen at (-100, -100) without motion; gameLogic detects it by -100. */
    void reset() {
        x = y = -100;
        vx = vy = 0;
    }
}
