package LanviVio;

/**
 * Shared game state: the screen shown, the sound setting, the design size the layout scales
 * from, the scroll speeds and the gun offsets of the characters.
 */
public class M {

    /** The screen shown: 0 logo, 9 splash, 1 menu, 3 levels, 7 play; see Group.draw. */
    static int GameScreen;
    /** Sound on. It starts on, in step with Main.sound starting at 0. */
    static boolean soundOn = true;
    /** Design width and ground line the level code is written for. */
    static final float ChangeMaxX = 240;
    static final float ChangeMaxY = 320;
    /** Vertical offset of play objects. */
    static int intY;
    /** Level pan speed, in pixels per frame. */
    static final int Normalspeed = 30;
    /** The faster return and hand-over scroll. */
    static final int topspeed = 40;
    /**
     * Offset from a character's centre to the point its ball leaves: in front of and above the
     * centre, to the right for the players (indexed by ply) and to the left for the opponents.
     */
    static final float PlayerGunX[] = {12, 12};
    static final float PlayerGunY[] = {-12, -12};
    static final float EnemeyGunX[] = {-12, -12, -12, -12};
    static final float EnemeyGunY[] = {-12, -12, -12, -12};
}
