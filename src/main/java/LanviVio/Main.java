/*
 * Runs a full-screen MIDP game canvas: it loads every image and MIDI player, sets up per-level
 * actor positions, and routes input to the Group held in root. Routing uses the screen number
 * shared through M.GameScreen. The constructor fixes the order: read the screen size, build root
 * with this canvas, let init load images and reset the game, seed the record store through
 * CheckDB, then create the players. Touch and key events are forwarded to root according to the
 * current screen, with some key codes also switching screens or sound here. paint hands drawing to
 * root, while run, on its own thread, keeps requesting repaints. The many package-private fields
 * are the state shared with root, which is given this canvas at construction.
 */
package LanviVio;

import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public final class Main extends Canvas implements Runnable {

    MIDlet mid;

    /**
     * Canvas size in pixels, read after full-screen mode is switched on in the constructor.
     */
    float TX;
    float TY;
    Group root;
    database db;
    Random mRand = new Random();
    Image mTex_Logo;
    Image mTexSplash;
    Image mTexMenuBg;
    Image mTexNewGame;
    Image mTexHelp;
    Image mTexHighScore;
    Image mTex_AbtUs;
    Image mTexhelpTxt;
    Image mTexLock;
    Image mTex_Cross;
    Image mTexUnLock;
    /**
     * Index 0 holds the sound-on button image and index 1 the sound-off one, in the order
     * LoadUiImages loads them.
     */
    Image mTexSound[];
    Image mTexPause;
    Image mTexBack;
    Image mTexGameBg;   //Game
    /**
     * Ten glyph cells each, cut from two font strips by font(); mTex_Font1 comes from the score
     * strip.
     */
    Image mTex_Font[];
    Image mTex_Font1[];
    Image Img_Bomb[];
    Image Img_Bomb1[];
    Image Img_opoBody[];
    Image Img_oppStone;
    Image Img_oppStone1;
    Image Img_OpoDie[];
    Image Img_userBody[];
    Image Img_userDie[];
    Image Img_userStand;
    Image mImgdot;
    Image Img_Dieblast[];
    Image Img_GunBlast[];
    Image img_back[];
    Image Img_LevelClr;
    Image Img_Congret;
    Image Img_GameOver;
    Image Img_Pause;
    Image Img_Level;
    Image Img_Score;
    Image Img_Popup;
    Image Img_CntBtn;
    Image Img_ReplayBtn;
    Image Img_NextBtn;
    Image Img_MenuBtn;
    Image ImgBoard[];
    Image Img_Touch2Play;
    Image ImgAboutUsTxt;
    Image ImgHighScore;
    Image Img_Font;
    /**
     * mMAXPoW progressively wider left-hand slices of pow1, so slice i shows the power bar filled
     * to step i+1.
     */
    Image mImg_Power[];
    Image pow1;
    boolean isPahadIntersect = false;

    boolean isOppChance;
    float mSpeed = 0.0f;
    int DelayCnt = 0;
    int mMenuSel = 1;
    int blastCount = 0;
    int killVy = -20;
    int Counter = 0;
    int mTotalLengh = 0;
    int side = 0;//0: for left ,1: for right;
    int Count4all;
    int counter2;
    int counter4;
    int framesSinceMiss = 10;
    /**
     * Indices of the last active player and opponent, set by ResetLevel to the count minus one;
     * keyReleased clears aiming on player[ply].
     */
    int ply = 1;
    int oppo = 1;
    /**
     * Active counts per level, written only by ResetLevel; they stay 0 while mLevel is outside 1
     * to 10.
     */
    int mNoUser = 0;
    int mNoOpp = 0;
    int mNoStone;
    int SpeedLimit;
    int OppSpeed;
    int HitCouunt = 100;
    int UnlockNo;
    /**
     * Starts at 0, which ResetLevel's switch has no case for, so init leaves the actor counts and
     * positions untouched.
     */
    int mLevel = 0;
    int mScore = 0;
    int setnewHit;
    int StartCnt;
    float blastx = 0.0f;
    float blasty = 0.0f;
    float mBack1X;
    float vx1;
    float Oangle;
    float Pangle;
    /**
     * 200 trail points, parked at -100,-100 by init so they sit off screen until set.
     */
    float dotx[];
    float doty[];
    float dot1x[];
    float dot1y[];
    float dot1vx;
    float dot1vy;
    int TravelDis;
    int PathDis;
    int BgNo;
    int objno;
    /**
     * Sized for the largest level: two players and four opponents, which levels 5, 7, 9 and 9 to
     * 10 use.
     */
    Ball player[];
    Ball PlayerStone[];
    Ball Opp[];
    Ball OppStone[];
    ThroughBall sBall[];
    ThroughBall mHording[];
    long startTime = System.currentTimeMillis();
    /**
     * Created by LoadSound after init; each effect method checks its player for null, while
     * BgSound leans on its catch.
     */
    public Player Bg = null, Blast = null, Hit = null, Gameover = null, Levelwin = null, Click = null;
    int sound = 0;
    int mpower;
    boolean mUP;
    boolean mDown;
    boolean keycheck = true;
    /**
     * Number of steps in the power bar; init builds exactly this many slices.
     */
    int mMAXPoW = 100;
    int points;
    int PowerTouchCount;
    int lifePlayer = 3, oppLife = 3;
    boolean Power2On, Power3On;
    boolean power2Collected, power3Collected, touchOnButton, PowerTouched, Powerclicked;
    boolean clicked; // used for stopping the power
    Image mImg_BG1_trans_stones[];
    Image mImg_point[];
    Image mImg_Powers_on[], mImg_Powers_off[];
    Image mImg_Life_Bar[];
    Image download, skip;
    /**
     * Static ad configuration, built the first time key -7 is pressed on screen 1;
     * isEndInstanceRunning makes later presses return early.
     */
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isEndInstanceRunning;

    /**
     * When the canvas is hidden, an in-game screen (7 or 14) is moved to screen 4 with the first
     * menu item selected, so play does not continue unseen. The six players are then stopped in
     * turn inside one try, so the first exception, such as from a null player, skips the stops
     * after it.
     */
    protected void hideNotify() {
        try {
            if (M.GameScreen == 7 || M.GameScreen == 14) {
                M.GameScreen = 4;
                mMenuSel = 1;
            }
            Bg.stop();
            Blast.stop();
            Hit.stop();
            Gameover.stop();
            Levelwin.stop();
            Click.stop();
        } catch (Exception e) {
        }
    }

    /**
     * Creates the six MIDI players from resources at the jar root without realizing them; the play
     * methods prefetch them later. A failure leaves that player and all later ones null.
     */
    public void LoadSound() {
        try {
            Bg = Manager.createPlayer(getClass().getResourceAsStream("/bg.mid"), "audio/midi");
            Blast = Manager.createPlayer(getClass().getResourceAsStream("/gift.mid"), "audio/midi");
            Hit = Manager.createPlayer(getClass().getResourceAsStream("/fire.mid"), "audio/midi");
            Gameover = Manager.createPlayer(getClass().getResourceAsStream("/go.mid"), "audio/midi");
            Levelwin = Manager.createPlayer(getClass().getResourceAsStream("/lc.mid"), "audio/midi");
            Click = Manager.createPlayer(getClass().getResourceAsStream("/button.mid"), "audio/midi");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the looping background track when M.soundOn is set and stops it otherwise. Every
     * exception is swallowed.
     */
    public void BgSound() {
        try {
            if (M.soundOn) {
                // A track that is already playing is left running. Any other state closes the
                // player and builds a new one, so playback restarts from the beginning.
                if (Bg.getState() != Player.STARTED) {
                    Bg.close();
                    Bg = Manager.createPlayer(getClass().getResourceAsStream("/bg.mid"), "audio/midi");
                }
                // prefetch already moves an unrealized player through REALIZED, so the realize
                // that follows returns without changing state.
                Bg.prefetch();
                Bg.realize();
                // The loop count can only be set before the player starts.
                Bg.setLoopCount(-1);
                Bg.start();
            } else {
                // stop on a player that is not started returns without effect, so turning sound
                // off twice is harmless.
                Bg.stop();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern as BgSound, but gated on sound == 0 instead of M.soundOn. keyPressed keeps the
     * two in step: soundOn true goes with sound 0.
     */
    public void BlastSound() {
        try {
            // A null Blast, left by a failed LoadSound, turns the call into a no-op.
            if (Blast != null) {
                if (sound == 0) {
                    if (Blast.getState() != Player.STARTED) {
                        Blast.close();
                        Blast = Manager.createPlayer(getClass().getResourceAsStream("/gift.mid"), "audio/midi");
                    }
                    Blast.prefetch();
                    Blast.realize();
                    // No loop count is set, so the effect plays once, unlike the background track.
                    Blast.start();
                } else {
                    Blast.stop();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Plays fire.mid once when sound is 0, restarting from the beginning unless it is already
     * playing; stops it when sound is 1.
     */
    public void HitSound() {
        try {
            if (Hit != null) {
                if (sound == 0) {
                    if (Hit.getState() != Player.STARTED) {
                        Hit.close();
                        Hit = Manager.createPlayer(getClass().getResourceAsStream("/fire.mid"), "audio/midi");
                    }
                    Hit.prefetch();
                    Hit.realize();
                    Hit.start();
                } else {
                    Hit.stop();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The background track is stopped first so the game-over tune plays alone. That call sits in
     * the same try, so an exception there, such as from a null Bg, ends the method before the
     * tune.
     */
    public void GameoverSound() {
        try {
            Bg.stop();
            if (Gameover != null) {
                if (sound == 0) {
                    if (Gameover.getState() != Player.STARTED) {
                        Gameover.close();
                        Gameover = Manager.createPlayer(getClass().getResourceAsStream("/go.mid"), "audio/midi");
                    }
                    Gameover.prefetch();
                    Gameover.realize();
                    Gameover.start();
                } else {
                    Gameover.stop();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same as GameoverSound but with the level-clear tune: background off, then lc.mid once,
     * unless it is already playing.
     */
    public void LevelwinSound() {
        try {
            Bg.stop();
            if (Levelwin != null) {
                if (sound == 0) {
                    if (Levelwin.getState() != Player.STARTED) {
                        Levelwin.close();
                        Levelwin = Manager.createPlayer(getClass().getResourceAsStream("/lc.mid"), "audio/midi");
                    }
                    Levelwin.prefetch();
                    Levelwin.realize();
                    Levelwin.start();
                } else {
                    Levelwin.stop();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Button-press effect with the same restart-unless-playing rule; gated by sound, not by
     * M.soundOn.
     */
    public void ClickSound() {
        try {
            if (Click != null) {
                if (sound == 0) {
                    if (Click.getState() != Player.STARTED) {
                        Click.close();
                        Click = Manager.createPlayer(getClass().getResourceAsStream("/button.mid"), "audio/midi");
                    }
                    Click.prefetch();
                    Click.realize();
                    Click.start();
                } else {
                    Click.stop();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The order matters. Full-screen mode comes first so getWidth and getHeight report the whole
     * display. root must exist before init, because GameReset and ResetLevel call into it. Any
     * exception in the try silently skips the steps after it.
     */
    public Main(MIDlet midlet) {
        mid = midlet;
        setFullScreenMode(true);
        TX = this.getWidth();
        TY = this.getHeight();
        M.GameScreen = 0;
        try {
            root = new Group(this);
            init();
            CheckDB();
            LoadSound();
        } catch (Exception e) {
        }
    }

    /**
     * Seeds the store with "1", level "1" and score "0" when READ_db returns 0, then reads the
     * unlocked level into UnlockNo. A store that already has data is read without being changed.
     */
    public void CheckDB() {
        db = new database();
        if (db.READ_db() == 0) {
            db.INSERT_db("1");
            db.INSERT_LEVEL("1");
            db.INSERT_Score("0");
        }
        UnlockNo = db.READ_LEVEL();
    }

    /**
     * Loads every image the game draws, then builds the actor and ball objects and resets the game
     * state. Direct Image.createImage calls throw on a missing file, which jumps to the empty
     * catch and skips everything after them. Calls through add return null instead, and loading
     * continues.
     */
    void init() {
        DelayCnt = 0;
        try {
            download = Image.createImage("/download.png");
            skip = Image.createImage("/skip.png");
            mImg_BG1_trans_stones = new Image[2];
            mImg_BG1_trans_stones[0] = Image.createImage("/user_Ston1t.png");
            mImg_BG1_trans_stones[1] = Image.createImage("/opo_Ston2t.png");
            mImg_Life_Bar = new Image[2];
            mImg_Life_Bar[0] = Image.createImage("/bar.png");
            mImg_Life_Bar[1] = Image.createImage("/barfill.png");
            mImg_Powers_on = new Image[3];
            mImg_Powers_off = new Image[3];
            for (int i = 0; i < mImg_Powers_on.length; i++) {
                mImg_Powers_on[i] = Image.createImage("/power_" + (i + 1) + ".png");
                mImg_Powers_off[i] = Image.createImage("/power_" + (i + 1) + "_select.png");
            }
            mImg_point = new Image[3];
            mImg_point[0] = Image.createImage("/point_100.png");
            mImg_point[1] = Image.createImage("/point_300.png");
            mImg_point[2] = Image.createImage("/point_500.png");
            /*---- power bar cut into 100 steps ---------*/
            pow1 = add("power.png");
            // Slice widths step by the integer pow1.getWidth()/mMAXPoW. With a 250-pixel bar the
            // step is 2, so slice 0 is 2 wide and slice 99 is 200 wide. A bar narrower than 100
            // pixels gives width 0, which createImage rejects, ending init at this point.
            mImg_Power = new Image[mMAXPoW];
            for (int i = 0; i < mMAXPoW; i++) {
                mImg_Power[i] = Image.createImage(pow1, 0, 0, (pow1.getWidth() / mMAXPoW) * (i + 1), pow1.getHeight(), Sprite.TRANS_NONE);
            }

            mTex_Logo = add("gameneeti.jpg");
            mTexGameBg = add("background.jpg");
            Img_Dieblast = new Image[5];
            for (int i = 0; i < 5; i++) {
                Img_Dieblast[i] = add("blast" + i + ".png");
            }
            Img_Bomb = new Image[6];
            Img_Bomb1 = new Image[4];
            for (int i = 0; i < Img_Bomb.length; i++) {
                Img_Bomb[i] = add("object_p" + i + ".png");
            }
            for (int i = 0; i < Img_Bomb1.length; i++) {
                Img_Bomb1[i] = add("object_o" + i + ".png");
            }

            Img_opoBody = new Image[2];
            for (int i = 0; i < Img_opoBody.length; i++) {
                Img_opoBody[i] = add("opo_boy" + i + ".png");
            }
            Img_OpoDie = new Image[2];
            for (int i = 0; i < Img_OpoDie.length; i++) {
                Img_OpoDie[i] = add("opo_boy" + i + ".png");
            }
            Img_oppStone = add("opo_Ston2.png");
            Img_oppStone1 = add("opo_Ston2.png");

            Img_userBody = new Image[2];
            for (int i = 0; i < Img_userBody.length; i++) {
                Img_userBody[i] = add("user_girl" + i + ".png");
            }
            Img_userDie = new Image[2];
            Img_userDie[0] = add("user_girl0.png");
            Img_userDie[1] = add("user_girl1.png");
            Img_userStand = add("user_Ston1.png");
            Img_GunBlast = new Image[4];
            for (int i = 0; i < Img_GunBlast.length; i++) {
                Img_GunBlast[i] = add("text_" + (i + 1) + ".png");
            }
            mImgdot = add("dot.png");
            LoadUiImages();

            player = new Ball[2];
            PlayerStone = new Ball[2];
            Opp = new Ball[4];
            OppStone = new Ball[4];
            // Every Ball starts at the origin with zero size; ResetLevel places only those the
            // current level uses.
            for (int i = 0; i < player.length; i++) {
                player[i] = new Ball(0.0f, 0.0f, 0.0f, 0.0f);
                PlayerStone[i] = new Ball(0.0f, 0.0f, 0.0f, 0.0f);
            }
            for (int i = 0; i < Opp.length; i++) {
                Opp[i] = new Ball(0.0f, 0.0f, 0.0f, 0.0f);
                OppStone[i] = new Ball(0.0f, 0.0f, 0.0f, 0.0f);
            }
            sBall = new ThroughBall[1];
            sBall[0] = new ThroughBall();
            dotx = new float[200];
            doty = new float[200];
            for (int i = 0; i < dotx.length; i++) {
                dotx[i] = -100.0f;
                doty[i] = -100.0f;
            }
            // These 50 points keep Java's default 0.0 until other code fills them.
            dot1x = new float[50];
            dot1y = new float[50];
            mHording = new ThroughBall[5];
            for (int i = 0; i < mHording.length; i++) {
                mHording[i] = new ThroughBall();
            }
            // GameReset must come last: it reads Img_Bomb.length, sBall and root, and ResetLevel
            // reads the body and stone images loaded above.
            font();
            GameReset();
        } catch (Exception e) {
        }
    }

    /**
     * Loads the menu, pop-up and button images. Every load goes through add, so a missing file
     * leaves that field null instead of stopping the rest.
     */
    void LoadUiImages() {
        mTexMenuBg = add("menu.jpg");
        mTexSplash = add("splash.jpg");
        mTexNewGame = add("newgame.png");
        mTexHelp = add("help.png");
        mTexHighScore = add("highscore.png");

        mTex_AbtUs = add("aboutus.png");
        mTex_Cross = add("crossbutton.png");
        mTexhelpTxt = add("helptext.jpg");
        mTexLock = add("lock.png");
        mTexUnLock = add("unlock.png");
        mTexBack = add("back.png");
        mTexSound = new Image[2];
        mTexSound[0] = add("soundon.png");
        mTexSound[1] = add("soundoff.png");
        mTexPause = add("pause.png");
        Img_Popup = add("Popupbar.png");
        Img_LevelClr = add("levelwin.png");
        Img_Congret = add("congratulations.png");
        Img_GameOver = add("gameover.png");
        Img_Pause = add("pausetxt.png");
        Img_Level = add("level.png");
        Img_Score = add("score.png");
        Img_CntBtn = add("playbtn.png");
        Img_ReplayBtn = add("retrybtn.png");
        Img_NextBtn = add("nextlevelbtn.png");
        Img_MenuBtn = add("menubtn.png");
        ImgBoard = new Image[2];
        ImgBoard[0] = add("scorebox.png");
        ImgBoard[1] = add("levelbox.png");
        ImgAboutUsTxt = add("aboutustxt.png");
        ImgHighScore = add("high_score.png");
        Img_Font = add("fontstrip.png");


    }

    /**
     * Cuts each strip into ten equal cells laid side by side. A 200-pixel strip gives cells 20
     * wide at x = 0, 20, … 180. Cell x is computed as (i*width)/10 and its width as width/10, both
     * with integer division.
     */
    void font() {
        mTex_Font = new Image[10];
        mTex_Font1 = new Image[10];
        Image b = add("fontstrip.png");
        for (int i = 0; i < mTex_Font.length; i++) {
            mTex_Font[i] = Image.createImage(b, (i * b.getWidth()) / mTex_Font.length, 0, b.getWidth() / mTex_Font.length, b.getHeight(), Sprite.TRANS_NONE);
        }
        b = add("fontstripscore.png");
        for (int i = 0; i < mTex_Font1.length; i++) {
            mTex_Font1[i] = Image.createImage(b, (i * b.getWidth()) / mTex_Font1.length, 0, b.getWidth() / mTex_Font1.length, b.getHeight(), Sprite.TRANS_NONE);
        }
    }

    /**
     * Clears the power-up flags, picks a random object image (0 to Img_Bomb.length-1) and
     * background (0 to 3), and parks the blast at -500 and the thrown ball at -100, stopped. vx1
     * starts at minus M.Normalspeed. ResetLevel then places the actors for the current mLevel, so
     * mLevel must be set before this is called.
     */
    void GameReset() {
        PowerTouchCount = 0;
        clicked = false;
        Powerclicked = false;
        PowerTouched = false;
        touchOnButton = false;
        power3Collected = false;
        power2Collected = false;
        Power3On = false;
        Power2On = false;
        objno = mRand.nextInt(Img_Bomb.length);
        BgNo = mRand.nextInt(4);
        M.intY = 0;
        Counter = 0;
        side = 0;
        Pangle = 90;
        mBack1X = 0;
        HitCouunt = 100;
        blastCount = 0;
        blastx = -500;
        blasty = -500;
        framesSinceMiss = 100;
        sBall[0].vx = sBall[0].vy = 0;
        sBall[0].x = -100;
        sBall[0].y = -100;
        vx1 = -M.Normalspeed;
        root.Stopcount = 0;
        ResetLevel();
    }

    /**
     * Half-sizes of the body and stone images are passed through root.getHeight and getWidth
     * before use, and stones rest on the line y = 320. The player stone sits half its width from
     * the left. Opponent stones are counted back from the level length; with mTotalLengh 1200 and
     * a Stonedx of 30, OppStone[0].x is 1170. Each body stands on its stone at stone y minus
     * (stone half-height plus body half-height), less a small per-case overlap.
     */
    private void ResetLevel() {
        float StoneDy = root.getHeight(Img_userStand.getHeight() / 2);
        float PlayerDy = root.getHeight(Img_userBody[0].getHeight() / 2);
        float PlayerDx = root.getWidth(Img_userBody[0].getWidth() / 2);
        float Oppdy = root.getHeight(Img_opoBody[0].getHeight() / 2);
        float Oppdx = root.getWidth(Img_opoBody[0].getWidth() / 2);
        float Stonedx = root.getWidth(Img_oppStone.getWidth() / 2);

        PlayerStone[0].set(0 + root.getWidth(Img_userStand.getWidth() / 2), 320.0f - StoneDy, 0, 0, 0);
        // Levels 1 to 10 each set counts, opponent speed, speed limit, level length, positions and
        // three lives per active actor. Any other level falls to default, leaving everything
        // except PlayerStone[0] as before.
        switch (mLevel) {
            case 1:
                /*------level 1 starting -----------------*/
                mNoUser = 1;
                mNoOpp = 1;
                mNoStone = 1;
                ply = mNoUser - 1;
                oppo = mNoOpp - 1;
                OppSpeed = 16;
                SpeedLimit = 19;
                mTotalLengh = 1200;
                player[0].set(PlayerStone[0].x,
                        PlayerStone[0].y - (StoneDy + PlayerDy - 8) - 7, PlayerDx, PlayerDy, 0);

                OppStone[0].set(mTotalLengh - Stonedx, 320.0f - StoneDy, 0, 0, 0);
                Opp[0].set(OppStone[0].x, OppStone[0].y - (StoneDy + Oppdy - 5), Oppdx, Oppdy, 0);

                player[0].life = 3;
                Opp[0].life = 3;
                /*------level 1  end-----------------*/
                break;

            case 2:
                /*-- level 2 starting ----*/
                mNoStone = 1;
                mNoUser = 1;
                mNoOpp = 1;
                ply = mNoUser - 1;
                oppo = mNoOpp - 1;
                OppSpeed = 20;
                SpeedLimit = 24;
                mTotalLengh = 1300;
                player[0].set(PlayerStone[0].x,
                        PlayerStone[0].y - (StoneDy + PlayerDy - 8) - 7, PlayerDx, PlayerDy, 1);

                OppStone[0].set(mTotalLengh - Stonedx, 320.0f - StoneDy / 2, 0, 0, 0);
                Opp[0].set(OppStone[0].x, OppStone[0].y - (StoneDy + Oppdy), Oppdx, Oppdy, 1);

                player[0].life = 3;
                Opp[0].life = 3;
                /*-- level 2 end ----*/
                break;
            case 3:
                /*----- level 3 starting ---------*/
                mNoUser = 1;
                mNoOpp = 1;
                mNoStone = 1;
                ply = mNoUser - 1;
                oppo = mNoOpp - 1;
                OppSpeed = 20;
                SpeedLimit = 25;
                mTotalLengh = 1400;
                player[0].set(PlayerStone[0].x,
                        PlayerStone[0].y - (StoneDy + PlayerDy - 8) - 7, PlayerDx, PlayerDy, 0);

                OppStone[0].set(mTotalLengh - Stonedx, 320.0f - StoneDy, 0, 0, 0);
                Opp[0].set(OppStone[0].x, OppStone[0].y - (StoneDy + Oppdy), Oppdx, Oppdy, 2);

                player[0].life = 3;
                Opp[0].life = 3;
                /*----- level 3 end ---------*/
                break;
            case 4:
                /*------level 4 starting -----------*/
                mNoUser = 1;
                mNoStone = 2;
                mNoOpp = 2;
                ply = mNoUser - 1;
                oppo = mNoOpp - 1;
                OppSpeed = 20;
                SpeedLimit = 26;
                mTotalLengh = 1500;
                player[0].set(PlayerStone[0].x,
                        PlayerStone[0].y - (StoneDy + PlayerDy - 8) - 7, PlayerDx, PlayerDy, 0);

                OppStone[0].set(mTotalLengh - Stonedx, 320.0f - StoneDy, 0, 0, 0);
                Opp[0].set(OppStone[0].x, OppStone[0].y - (StoneDy + Oppdy), Oppdx, Oppdy, 1);

                OppStone[1].set(mTotalLengh - Stonedx * 3, 320.0f - StoneDy / 2, 0, 0, 0);
                Opp[1].set(OppStone[1].x, OppStone[1].y - (StoneDy + Oppdy - 5), Oppdx, Oppdy, 0);

                player[0].life = 3;
                Opp[0].life = 3;
                Opp[1].life = 3;
                /*------level  4 ends-----------*/
                break;

            case 5:
                /*------level 5 starting -----------*/
                mNoUser = 2;
                mNoStone = 2;
                mNoOpp = 2;
                ply = mNoUser - 1;
                oppo = mNoOpp - 1;
                OppSpeed = 22;
                SpeedLimit = 27;
                mTotalLengh = 1600;
                // With two players, player[0] is shifted left by 1.5 body half-widths and
                // player[1] right by one half-width, so both fit on the single player stone.
                player[0].set(PlayerStone[0].x - 3 * PlayerDx / 2,
                        PlayerStone[0].y - (StoneDy + PlayerDy - 8) - 7, PlayerDx, PlayerDy, 1);

                player[1].set(PlayerStone[0].x + PlayerDx,
                        PlayerStone[0].y - (StoneDy + PlayerDy - 10), PlayerDx, PlayerDy, 0);

                OppStone[0].set(mTotalLengh - Stonedx, 320.0f - StoneDy, 0, 0, 0);
                Opp[0].set(OppStone[0].x, OppStone[0].y - (StoneDy + Oppdy), Oppdx, Oppdy, 1);

                OppStone[1].set(mTotalLengh - Stonedx * 3, 320.0f - StoneDy / 2, 0, 0, 0);
                Opp[1].set(OppStone[1].x, OppStone[1].y - (StoneDy + Oppdy - 5), Oppdx, Oppdy, 2);

                player[0].life = 3;
                player[1].life = 3;

                Opp[0].life = 3;
                Opp[1].life = 3;

                /*------level 5 ends-----------*/
                break;

            case 6:
                /*------level 6 starting -----------*/
                mNoUser = 1;
                mNoStone = 2;
                mNoOpp = 2;
                ply = mNoUser - 1;
                oppo = mNoOpp - 1;
                OppSpeed = 22;
                SpeedLimit = 28;
                mTotalLengh = 1700;

                player[0].set(PlayerStone[0].x,
                        PlayerStone[0].y - (StoneDy + PlayerDy - 10) - 7, PlayerDx, PlayerDy, 0);

                OppStone[0].set(mTotalLengh - Stonedx, 320.0f - StoneDy, 0, 0, 0);
                Opp[0].set(OppStone[0].x, OppStone[0].y - (StoneDy + Oppdy), Oppdx, Oppdy, 2);

                OppStone[1].set(mTotalLengh - 2 * Stonedx - 10, 320.0f - (StoneDy / 2 - 10), 0, 0, 1);
                Opp[1].set(OppStone[1].x, OppStone[1].y - (StoneDy + Oppdy - 5), Oppdx, Oppdy, 0);

                player[0].life = 3;
                Opp[0].life = 3;
                Opp[1].life = 3;

                /*------level 6 ends-----------*/
                break;

            case 7:
                /*-----Level 7 starting here ---------*/
                mNoUser = 2;
                mNoStone = 3;
                mNoOpp = 3;
                ply = mNoUser - 1;
                oppo = mNoOpp - 1;
                OppSpeed = 24;
                SpeedLimit = 30;
                mTotalLengh = 1800;
                player[0].set(PlayerStone[0].x - 3 * PlayerDx / 2,
                        PlayerStone[0].y - (StoneDy + PlayerDy - 10) - 7, PlayerDx, PlayerDy, 1);
                player[1].set(PlayerStone[0].x + PlayerDx,
                        PlayerStone[0].y - (StoneDy + PlayerDy - 12), PlayerDx, PlayerDy, 0);

                OppStone[0].set(mTotalLengh - Stonedx, 320.0f - StoneDy / 4, 0, 0, 1);
                Opp[0].set(OppStone[0].x, OppStone[0].y - (StoneDy + Oppdy), Oppdx, Oppdy, 2);

                OppStone[1].set(mTotalLengh - Stonedx * 3 + 10, 320.0f - StoneDy, 0, 0, 0);
                Opp[1].set(OppStone[1].x, OppStone[1].y - (StoneDy + Oppdy - 5), Oppdx, Oppdy, 1);

                OppStone[2].set(mTotalLengh - Stonedx * 4, 320.0f - StoneDy / 4, 0, 0, 1);
                Opp[2].set(OppStone[2].x, OppStone[2].y - (StoneDy + Oppdy - 5), Oppdx, Oppdy, 0);

                player[0].life = 3;
                player[1].life = 3;

                Opp[0].life = 3;
                Opp[1].life = 3;
                Opp[2].life = 3;
                /*----- level 7 end---------*/
                break;

            // Same opponent layout as level 7 but with one player and OppSpeed 23.
            case 8:
                mNoUser = 1;
                mNoStone = 3;
                mNoOpp = 3;
                ply = mNoUser - 1;
                oppo = mNoOpp - 1;
                OppSpeed = 23;
                SpeedLimit = 30;
                mTotalLengh = 1800;

                player[0].set(PlayerStone[0].x,
                        PlayerStone[0].y - (StoneDy + PlayerDy - 10) - 7, PlayerDx, PlayerDy, 0);

                OppStone[0].set(mTotalLengh - Stonedx, 320.0f - StoneDy / 4, 0, 0, 1);
                Opp[0].set(OppStone[0].x, OppStone[0].y - (StoneDy + Oppdy), Oppdx, Oppdy, 2);

                OppStone[1].set(mTotalLengh - Stonedx * 3 + 10, 320.0f - StoneDy, 0, 0, 0);
                Opp[1].set(OppStone[1].x, OppStone[1].y - (StoneDy + Oppdy - 5), Oppdx, Oppdy, 1);

                OppStone[2].set(mTotalLengh - Stonedx * 4, 320.0f - StoneDy / 4, 0, 0, 1);
                Opp[2].set(OppStone[2].x, OppStone[2].y - (StoneDy + Oppdy - 5), Oppdx, Oppdy, 0);

                player[0].life = 3;
                Opp[0].life = 3;
                Opp[1].life = 3;
                Opp[2].life = 3;
                break;

            case 9:
                /*--level 9 starting here----*/
                mNoUser = 2;
                mNoStone = 4;
                mNoOpp = 4;
                ply = mNoUser - 1;
                oppo = mNoOpp - 1;
                OppSpeed = 25;
                SpeedLimit = 29;
                mTotalLengh = 1800;
                player[0].set(PlayerStone[0].x - 3 * PlayerDx / 2,
                        PlayerStone[0].y - (StoneDy + PlayerDy - 10) - 7, PlayerDx, PlayerDy, 1);

                player[1].set(PlayerStone[0].x + PlayerDx,
                        PlayerStone[0].y - (StoneDy + PlayerDy - 12), PlayerDx, PlayerDy, 0);

                // Levels 9 and 10 push the four opponent stones right of the plain layout by 40 to
                // 110 pixels. Each opponent is nudged a fraction of a pixel off its stone's x.
                OppStone[0].set(mTotalLengh - Stonedx + 40, 320.0f - StoneDy / 4, 0, 0, 1);
                Opp[0].set(OppStone[0].x + 0.4f, OppStone[0].y - (StoneDy + Oppdy), Oppdx, Oppdy, 2);

                OppStone[1].set(mTotalLengh - Stonedx * 3 + 10 + 80, 320.0f - StoneDy, 0, 0, 0);
                Opp[1].set(OppStone[1].x + 0.8f, OppStone[1].y - (StoneDy + Oppdy), Oppdx, Oppdy, 1);

                OppStone[2].set(mTotalLengh - Stonedx * 4 + 80, 320.0f - StoneDy / 4, 0, 0, 1);
                Opp[2].set(OppStone[2].x + 0.8f, OppStone[2].y - (StoneDy + Oppdy - 5), Oppdx, Oppdy, 1);

                OppStone[3].set(mTotalLengh - Stonedx * 6 + 110, 320.0f - StoneDy, 0, 0, 0);
                Opp[3].set(OppStone[3].x + 1.1f, OppStone[3].y - (StoneDy + Oppdy - 5), Oppdx, Oppdy, 0);

                player[0].life = 3;
                player[1].life = 3;

                Opp[0].life = 3;
                Opp[1].life = 3;
                Opp[2].life = 3;
                Opp[3].life = 3;
                /*--level 9 ends----*/
                break;

            case 10:
                mNoUser = 1;
                mNoStone = 4;
                mNoOpp = 4;
                ply = mNoUser - 1;
                oppo = mNoOpp - 1;
                OppSpeed = 24;
                SpeedLimit = 30;
                mTotalLengh = 1800;

                player[0].set(PlayerStone[0].x,
                        PlayerStone[0].y - (StoneDy + PlayerDy - 10) - 7, PlayerDx, PlayerDy, 0);

                OppStone[0].set(mTotalLengh - Stonedx + 40, 320.0f - StoneDy / 4, 0, 0, 1);
                Opp[0].set(OppStone[0].x + 0.4f, OppStone[0].y - (StoneDy + Oppdy), Oppdx, Oppdy, 2);

                OppStone[1].set(mTotalLengh - Stonedx * 3 + 10 + 80, 320.0f - StoneDy, 0, 0, 0);
                Opp[1].set(OppStone[1].x + 0.8f, OppStone[1].y - (StoneDy + Oppdy), Oppdx, Oppdy, 1);

                OppStone[2].set(mTotalLengh - Stonedx * 4 + 80, 320.0f - StoneDy / 4, 0, 0, 1);
                Opp[2].set(OppStone[2].x + 0.8f, OppStone[2].y - (StoneDy + Oppdy - 5), Oppdx, Oppdy, 0);

                OppStone[3].set(mTotalLengh - Stonedx * 6 + 110, 320.0f - StoneDy, 0, 0, 0);
                Opp[3].set(OppStone[3].x + 1.1f, OppStone[3].y - (StoneDy + Oppdy - 5), Oppdx, Oppdy, 0);

                player[0].life = 3;
                Opp[0].life = 3;
                Opp[1].life = 3;
                Opp[2].life = 3;
                Opp[3].life = 3;
                break;
            default:
                break;
        }//switch level ends
    }

    /**
     * Touch codes sent to root are 1 for press, 3 for drag and 2 for release.
     */
    public void pointerPressed(int x, int y) {
        root.TouchEvent(1, x, y);
    }

    protected void pointerDragged(int x, int y) {
        root.TouchEvent(3, x, y);
    }

    public void pointerReleased(int x, int y) {
        root.TouchEvent(2, x, y);
    }

    /**
     * Both bounds are strict, so the edges do not count. With x = 10 and dx = 20, x1 of 10 and 30
     * return false, while 11 to 29 pass the horizontal test.
     */
    public boolean check_touch(int x1, int y1, int x, int y, int dx, int dy) {
        if (x1 > x && x1 < x + dx) {
            if (y1 > y && y1 < y + dy) {
                return true;
            }
            return false;
        }
        return false;
    }

    public void paint(Graphics g) {
        root.paint(g);
    }

    /**
     * Repaints about 25 times a second. Exceptions are swallowed and the loop never ends.
     */
    public void run() {
        while (true) {
            try {
                // A frame every 40 ms, a phone's frame rate. repaint only queues the paint and
                // returns at once, so there is no paint time to take off the sleep.
                repaint();
                Thread.sleep(40);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads an image from the jar root by prefixing "/". On any failure it logs the error and
     * returns null, so callers must expect null.
     */
    Image add(String ID) {
        try {
            return Image.createImage("/" + ID);
        } catch (Exception e) {
            System.out.println("object not come " + e);
            return null;
        }
    }

    /**
     * Returns img transformed by Rotate, which is passed as the Sprite transform constant, or null
     * if creation fails.
     */
    Image addRotate(Image img, int Rotate) {
        try {
            return Image.createImage(img, 0, 0, img.getWidth(), img.getHeight(), Rotate);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns true for any input without reading its arguments.
     */
    boolean HandleMenu(int event, int x, int y) {

        return true;
    }

    /**
     * Key releases only matter on screen 7, where the aiming flag of the active player is cleared
     * before the key is forwarded.
     */
    protected void keyReleased(int key) {
        int gameKey = getGameAction(key);

        switch (M.GameScreen) {


            case 7:
                player[ply].isAiming = false;
                root.HandleGamekey2(key, gameKey);
                break;

            default:
                break;
        }
    }

    /**
     * Held keys repeat only on screen 7, where each repeat goes to root.HandleGamekey1.
     */
    protected void keyRepeated(int key) {
        int gameKey = getGameAction(key);

        switch (M.GameScreen) {

            case 7:
                root.HandleGamekey1(key, gameKey);
                break;

            default:
                break;
        }
    }

    /**
     * gameKey is taken from the raw code before any remapping, so root's handlers receive the
     * remapped key with the original key's game action. The per-screen handler runs first; the
     * soft-key, star and pound checks after it may then change the screen in the same press.
     */
    protected void keyPressed(int key) {
        int gameKey = getGameAction(key);

        boolean keyChanged = false;
        // qwerty keyboards: map letter keys onto keypad codes
        if (getGameAction(Canvas.KEY_NUM0) == 0 && getGameAction(Canvas.KEY_NUM1) == 0 && getGameAction(Canvas.KEY_NUM2) == 0 && getGameAction(Canvas.KEY_NUM3) == 0 && getGameAction(Canvas.KEY_NUM4) == 0 && getGameAction(Canvas.KEY_NUM5) == 0 && getGameAction(Canvas.KEY_NUM6) == 0 && getGameAction(Canvas.KEY_NUM7) == 0 && getGameAction(Canvas.KEY_NUM8) == 0 && getGameAction(Canvas.KEY_NUM9) == 0) {
            if (key == 106) {
                key = KEY_POUND;
                keyChanged = true;
            }

            if (key == 117 && !keyChanged) {
                key = KEY_STAR;
                keyChanged = true;
            }

            if (key == 109 && !keyChanged) {
                key = KEY_NUM0;
                keyChanged = true;
            }


            if (key == 114 && !keyChanged) {
                key = KEY_NUM1;
                keyChanged = true;
            }

            if (key == 116 && !keyChanged) {
                key = KEY_NUM2;
                keyChanged = true;
            }

            if (key == 121 && !keyChanged) {
                key = KEY_NUM3;
                keyChanged = true;
            }

            if (key == 102 && !keyChanged) {
                key = KEY_NUM4;
                keyChanged = true;
            }

            if (key == 103 && !keyChanged) {
                key = KEY_NUM5;
                keyChanged = true;
            }

            if (key == 104 && !keyChanged) {
                key = KEY_NUM6;
                keyChanged = true;
            }

            if (key == 118 && !keyChanged) {
                key = KEY_NUM7;
                keyChanged = true;
            }

            if (key == 98 && !keyChanged) {
                key = KEY_NUM8;
                keyChanged = true;
            }

            if (key == 110 && !keyChanged) {
                key = KEY_NUM9;
                keyChanged = true;
            }

        }


        // Screens with no case here ignore key presses.
        switch (M.GameScreen) {

            case 1:
                root.HandleMenuKey(key, gameKey);
                break;


            case 3:
                root.HandleLevelKey(key, gameKey);
                break;

            case 4:
                root.gamepausekey(key, gameKey);
                break;

            case 5:
            case 6:
                root.gameoverkey(key, gameKey);
                break;

            case 7:
                // keycheck is cleared on the first game-screen key press.
                keycheck = false;
                root.HandleGamekey(key, gameKey);
                break;

            case 15:
                root.gamewinkey(key, gameKey);
                break;

            case 17:
                root.HandleADDkey(key, gameKey);
                break;
        }

        // Key code -7 works as a back action: screens 2, 3, 10 and 11 return to screen 1, screen
        // 12 returns to 3, and screens 7 and 13 go to 4. On screen 1 it instead starts the
        // end-of-app flow.
        if (key == -7) {

            switch (M.GameScreen) {

                case 1: {
                    vservMidlet = mid;
                    // The static flag lets the configuration and manager be built at most once per
                    // run; a second press returns here.
                    if (isEndInstanceRunning == true) {
                        return;
                    }
                    isEndInstanceRunning = true;
                    configHashTable = new Hashtable();

                    configHashTable.put("staticAdOnlyOnFailure", "false");
                    configHashTable.put("zoneId", "YOUR_ZONE_ID");

                    configHashTable.put("viewMandatory", "true");

                    configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");

                    //Other Parameters
                    configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                    configHashTable.put("staticAdPosition", "0");
                    configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                    configHashTable.put("showAds", "true");
                    // The manager is built from the MIDlet and the configuration table, and
                    // showAtEnd is called on it.
                    VservManager vservManager = new VservManager(vservMidlet, configHashTable);
                    vservManager.showAtEnd();
                }
                break;

                case 2:
                case 3:
                case 10:
                case 11:
                    M.GameScreen = 1;
                    mMenuSel = 1;
                    break;

                case 12:
                    M.GameScreen = 3;
                    StartCnt = 0;
                    break;

                case 7:
                case 13:
                    M.GameScreen = 4;
                    mMenuSel = 1;
                    root.LevSel = 0;
                    break;
            }
        }

        // Star is also passed to root.HandleGamekey above when on screen 7, so that handler sees
        // the same press.
        if (key == Canvas.KEY_STAR) {

            switch (M.GameScreen) {
                case 4:
                case 7:
                    // Star toggles sound on screens 4 and 7. sound is kept as the inverse of
                    // M.soundOn: 0 means on.
                    M.soundOn = !M.soundOn;
                    if (M.soundOn) {
                        sound = 0;
                    } else {
                        sound = 1;
                    }

                    if (M.soundOn) {
                        BgSound();
                    } else {
                        try {
                            Bg.stop();

                        } catch (MediaException ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
            }
        }


        // Pound switches between screens 4 and 7 in either direction, resetting the menu selection
        // when leaving 7.
        if (key == Canvas.KEY_POUND) {
            switch (M.GameScreen) {
                case 4:
                    M.GameScreen = 7;
                    break;
                case 7:
                    M.GameScreen = 4;
                    mMenuSel = 1;
                    break;
            }
        }

        // Key code -6 toggles sound on screen 7 like star. On screen 13 it advances to the next
        // level while mLevel is below 10, the highest level ResetLevel has a case for, then resets
        // and shows screen 14.
        if (key == -6) {
            switch (M.GameScreen) {
                case 7:

                    M.soundOn = !M.soundOn;
                    if (M.soundOn) {
                        sound = 0;
                    } else {
                        sound = 1;
                    }

                    if (M.soundOn) {
                        BgSound();
                    } else {
                        try {
                            Bg.stop();

                        } catch (MediaException ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
                case 13:
                    if (mLevel < 10) {
                        mLevel++;
                        GameReset();
                        M.GameScreen = 14;
                    }
                    break;
            }
        }
    }

    /**
     * Nearest-neighbour scaling: destination pixel (x, y) copies source pixel ((x*srcw)/width,
     * (y*srch)/height). Halving a 100-pixel-wide image reads source columns 0, 2, 4, and so on.
     * Alpha is kept through createRGBImage(..., true).
     */
    public static Image scale(Image src, int width, int height) {

        int srcw = src.getWidth();
        int srch = src.getHeight();
        int scanline = src.getWidth();
        int[] buf = new int[srcw * srch];
        src.getRGB(buf, 0, scanline, 0, 0, srcw, srch);
        int[] buf2 = new int[width * height];
        for (int y = 0; y < height; y++) {
            int c1 = y * width;
            int c2 = ((y * srch) / height) * scanline;
            for (int x = 0; x < width; x++) {
                buf2[c1 + x] = buf[c2 + (x * srcw) / width];
            }
        }
        return Image.createRGBImage(buf2, width, height, true);
    }

    /**
     * Nearest-neighbour scaling with integer error terms instead of division per pixel. Each step
     * advances XD source pixels and adds XR to XE; once XE reaches newWidth, one more pixel is
     * skipped. For 10 to 4 columns, XD = 2 and XR = 2, so columns 0, 2, 5 and 7 are read and
     * inOffset ends the row at 10. The same holds for rows with YD, YR and YE. Both new sizes must
     * be at least 1, or the divisions throw.
     */
    public Image rescaleImage(Image original, double XRatio, double YRatio) {

        int originalWidth = original.getWidth();
        int originalHeight = original.getHeight();
        int newWidth = (int) (XRatio * originalWidth);
        int newHeight = (int) (YRatio * originalHeight);
        int[] rawInput = new int[originalHeight * originalWidth];
        original.getRGB(rawInput, 0, originalWidth, 0, 0,
                originalWidth, originalHeight);

        int[] rawOutput = new int[newWidth * newHeight];
// YD compensates for the x loop by subtracting the width back out
        int YD = (originalHeight / newHeight) * originalWidth - originalWidth;
        int YR = originalHeight % newHeight;
        int XD = originalWidth / newWidth;
        int XR = originalWidth % newWidth;
        int outOffset = 0;
        int inOffset = 0;
        int YE = 0;
        for (int y = newHeight; y > 0; --y) {
            int XE = 0;
            for (int x = newWidth; x > 0; --x) {
                rawOutput[outOffset++] = rawInput[inOffset];
                inOffset += XD;
                XE += XR;
                if (XE >= newWidth) {
                    XE -= newWidth;
                    ++inOffset;
                }
            }
            // After the x loop, inOffset is exactly one source row past the row start, as the
            // 10-to-4 trace shows. YD therefore adds only the extra whole rows and YE the
            // occasional extra one.
            inOffset += YD;
            YE += YR;
            if (YE >= newHeight) {
                YE -= newHeight;
                inOffset += originalWidth;
            }
        }

        return Image.createRGBImage(rawOutput, newWidth, newHeight, true);
    }

    public void moregames(String str){
    }


    /**
     * Rotates by angle degrees about the image centre, keeping the original size. Each destination
     * pixel is mapped back into the source with sine and cosine in 8.8 fixed point (times 256,
     * then >> 8). Coordinates that land outside are clamped to the nearest edge, so corners repeat
     * edge pixels rather than turning transparent. At 90 degrees isa is 256 and ica 0, so srcx =
     * my and srcy = -mx.
     */
    public Image rotateImage(Image src, float angle) {
        int sw = src.getWidth();
        int sh = src.getHeight();
        int[] srcData = new int[sw * sh];
        src.getRGB(srcData, 0, sw, 0, 0, sw, sh);
        int[] dstData = new int[sw * sh];
        double rads = angle * Math.PI / 180;
        float sa = (float) Math.sin(rads);
        float ca = (float) Math.cos(rads);
        int isa = (int) (256 * sa);
        int ica = (int) (256 * ca);
        // Offsets run from minus half the size, so the centre pixel maps to itself at any angle.
        int my = -(sh >> 1);
        for (int i = 0; i < sh; i++) {
            int mx = -(sw >> 1);
            for (int j = 0; j < sw; j++) {
                int srcx = (mx * ica + my * isa) >> 8;
                int srcy = (-mx * isa + my * ica) >> 8;
                srcx += sw >> 1;
                srcy += sh >> 1;
                if (srcx < 0) {
                    srcx = 0;
                }
                if (srcy < 0) {
                    srcy = 0;
                }
                if (srcx > sw - 1) {
                    srcx = sw - 1;
                }
                if (srcy > sh - 1) {
                    srcy = sh - 1;
                }
                dstData[j + i * sw] = srcData[srcx + srcy * sw];
                mx++;
            }
            my++;
        }

        return Image.createRGBImage(dstData, sw, sh, true);
    }
}
