package LanviVio;

/**
 * A character or a stone: its centre in level coordinates, its half size, image variant, lives
 * and death animation state.
 */
public class Ball {

    float x, y, dx, dy;
    int type;
    int life;
    /** 0 while alive; DrawGamePlay counts it up to 20 through the death animation. */
    int isKill;
    /** Death spin. */
    float ang;
    /** Aiming. */
    boolean isAiming;

    Ball(float x, float y, float dx, float dy) {
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
    }

    /**
     * Lays the ball out for a new level, so a character killed in the last game stands again.
     */
    void set(float x, float y, float dx, float dy, int type) {
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
        this.type = type;
        isKill = 0;
        ang = 0;
    }
}
