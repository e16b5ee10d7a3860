/*
 * Draws the game's screens on a MIDP Canvas and runs the per-frame logic of a turn-based throwing
 * duel between the player's side and a row of opponents across a scrolling field. paint calls
 * draw, which picks a screen from M.GameScreen. The play screens go through DrawGamePlay, which
 * calls gameLogic before drawing unless paused, so the simulation moves one step per repaint.
 * Nearly all state lives in the Main object mGR and in static fields of M; Group keeps only
 * counters, aiming values and the launch point. TouchEvent and the key handlers route input to one
 * handler per screen: a press usually sets mGR.mMenuSel to highlight a button, and a release acts
 * on it. Positions use three systems: normalized [-1, 1] values turned into pixels by XPos/YPos,
 * design-space values taken by DrawTexture, and raw pixels.
 */
package LanviVio;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.MediaException;
import javax.microedition.midlet.MIDlet;

public class Group extends Canvas {
    /**
     * Shared game object: images, sounds, score store, ball, players, opponents and scroll state
     * are all read and written through it.
     */
    Main mGR;
    int templevel;     
    /**
     * Frame counter shared by the logo, splash, DrawCheck and popup screens; gameLogic also
     * advances it every fourth frame, and the timed screens reset it to 0 when they hand over.
     */
    int Cnt = 0;
    int Cnt1;
    int DieBlastCnt;
    /**
     * Frames spent waiting at the opponents' end during the level intro pan; gameLogic pins it to
     * 100 once the return pan starts, and this class never lowers it again.
     */
    int Stopcount;
    /**
     * Highlighted level button, 0 to 9 (level number minus one); HandleLevel sets 100 on release
     * so no button is enlarged.
     */
    int LevSel = 0;
    /**
     * Screen id that draw sends to DrawCheck.
     */
    final int Check = 100;
    /**
     * FireX/FireY hold the last launch point without the scroll offset, so the gun flash can be
     * drawn there; rotateCnt is the spin angle of the ball in flight, 10 degrees more per drawn
     * frame.
     */
    float FireX, FireY, rotateCnt;
    /**
     * Drawing position used only by DrawCheck.
     */
    float px = 140, py = 160;
    /**
     * True while the ball in flight was thrown by the player. Aiming input sets it and
     * throughtOppSet clears it. It chooses which stones can deflect the ball and which sprite
     * draws it.
     */
    boolean isPlyrThrough = false;
    /**
     * x1/y1 hold the touch or key cursor with M.intY removed, and x2/y2 the active player's gun
     * point; they feed CalulatePath and ballThrought.
     */
    int x1, y1;
    float x2, y2;
    /**
     * Key cursor used by HandleGamekey in place of a touch point; HandleGamekey1 moves y by 2 for
     * each UP or DOWN press.
     */
    int y = 120, x = 200;
    /**
     * Settings table for the end-of-app ad, built once in HandleMenu.
     */
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    /**
     * Static guard: once the exit action in HandleMenu has run, later exit selections return at
     * once for the life of the class.
     */
    static boolean isEndInstanceRunning;
    
    Group(Main m)throws java.io.IOException
    {
        mGR=m;
    }
    public void paint(Graphics g)
    {
        draw(g);
    }
    void drawImg(Graphics gl,Image img,float x,float y)
    {
        // x and y are normalized screen coordinates (-1 left/bottom, 1 right/top), converted by
        // XPos/YPos, and the image is centred on that point.
        gl.drawImage(img, XPos(x),YPos(y), Graphics.HCENTER|Graphics.VCENTER);
    }
    void drawImgScale(Graphics gl,Image img,float scal,float x,float y)
    {
        // Rescales on every call, so the scaled copy is rebuilt each frame it is drawn.
        gl.drawImage(mGR.rescaleImage(img, scal, scal), XPos(x),YPos(y), Graphics.HCENTER|Graphics.VCENTER);
    }
    void DrawBg(Graphics gl,Image tex,float x,float y)
    {
        // Skips tiles far outside a 240-wide view. The half-size shift turns the centre point into
        // the top-left anchor that DrawImage uses.
        if(x>-50-getWidth(tex.getWidth()) && x<240+getWidth(tex.getWidth()/2))
        DrawImage(gl, tex, XPos(x+getWidth(tex.getWidth()/2)), YPos(y+getHeight(tex.getHeight()/2)));
    }
    void drawTransPerent(Graphics gl,Image tex,float x,float y)
    {
    }
    
   
    void DrawTexture(Graphics gl,Image img,float x,float y)
    {
           
            // x and y are design-space pixels: XCor/YCor map them to normalized values and
            // XPos/YPos map those to device pixels. When M.ChangeMaxX equals mGR.TX the round trip
            // returns x unchanged, so (120, 160) stays at (120, 160).
            gl.drawImage(img,XPos(XCor(x)),YPos(YCor(y)),Graphics.HCENTER|Graphics.VCENTER);
       
    }
    

        
       void DrawTexture1(Graphics gl,Image img,float x,float y)
    {
         // Raw pixel placement with a top-left anchor, with no scaling.
         gl.drawImage(img, (int)(x), (int)(y),0);
    }
        
        float XCor(float x)
        {
           
            // Scales a design-space x by TX / M.ChangeMaxX into device pixels, then into
            // normalized form.
            return screen2worldX(x*(mGR.TX/M.ChangeMaxX));
        }
        float YCor(float y)
        {
           return screen2worldY(y*(mGR.TY/M.ChangeMaxY));
        }
        float screen2worldX( float a ) {
		// Device pixel to normalized x: 0 maps to -1, TX/2 to 0 and TX to 1.
		return (a/mGR.TX - 0.5f) * 2.0f;
	}
	
	float screen2worldY( float a ) {
		// The sign flip makes y grow upward: pixel 0 maps to 1 and pixel TY to -1, matching YPos.
		return (a/mGR.TY - 0.5f) * -2.0f;
	}
    void drawImgInt(Graphics gl,Image img,int x,int y)
    {
        gl.drawImage(img, x,y, Graphics.HCENTER|Graphics.VCENTER);
    }
    public void draw(Graphics gl)
    {  	
        //draw screen  
        
        if(mGR.DelayCnt==0)
        switch(M.GameScreen)
        {
            case 0:
                gl.setColor(255, 255, 255);
                gl.fillRect(0, 0, getWidth(), getHeight());
                drawImg(gl,mGR.mTex_Logo,0,0);
                // The check runs before the increment, so the logo stays until Cnt reaches 51 and
                // then hands over to the splash (screen 9) with Cnt reset for it.
                if(Cnt>50){M.GameScreen=9;Cnt=0;}
                Cnt++;
                break;
            case 1:
                DrawMenu(gl);
                break;
            case 2:
                
            // Screens 2 (help), 10 (about) and 11 (high score) fall through to one drawing method
            // that tells them apart.
            case 10:
                
            case 11:
                DrawHelpOrScore(gl);
                break;
            case 3://Levels
                DrawLevel(gl);
                break;
            case 4://pause
            case 5://gameover
            case 6://congretulation
            case 7://play
            case 12://retreative
            case 13://levelwin
            case 14://leveldraw
                
            // Screens 4 to 7 and 12 to 16 all share the play field; DrawGamePlay adds the popup or
            // transition for each one.
            case 15:
            case 16://final game win
                DrawGamePlay(gl);
                if(M.GameScreen==7)
                {
                    // During play, each unit of mGR.mpower charged by the fire key draws one gauge
                    // image at the left edge, bottom-aligned.
                    for(int i=0;i<mGR.mpower;++i)
                        gl.drawImage(mGR.mImg_Power[i*3] ,0, ((int)mGR.TY-mGR.mImg_Power[i*2].getHeight()), 0);
                }
                break;
            case 9:
                drawImg(gl,mGR.mTexSplash,0,0);
                // After the same 51-frame wait as the logo, the splash moves to the main menu.
                if(Cnt>50){M.GameScreen=1;Cnt=0;}
                Cnt++;
                break;
            case 17:
               DrawAdd(gl);
                break;
            case Check:
                DrawCheck(gl);
                break;

        }
        
    }
    
    public void DrawAdd(Graphics g)
	{
            try {
            // Lets InHouseAds draw first, then lays the download button at bottom-left, the skip
            // button at bottom-right and the ad picture at the centre. The button images are
            // reloaded from resources on every frame, while their positions come from the
            // preloaded mGR.download and mGR.skip sizes, which HandleADD uses as hit boxes.
            InHouseAds.showAds(g, (int) mGR.TX,(int) mGR.TY);
            //picture offer image
            g.drawImage(Image.createImage("/download.png"), 0, (int) mGR.TY - mGR.download.getHeight(), 0);
            //skip button image
            g.drawImage(Image.createImage("/skip.png"), (int) mGR.TX - mGR.skip.getWidth(), (int) mGR.TY - mGR.skip.getHeight(), 0);
            g.drawImage(InHouseAds.adsImage, (int) mGR.TX / 2, (int) mGR.TY / 2, Graphics.HCENTER | Graphics.VCENTER);
            } catch (IOException ex) { ex.printStackTrace(); }
    }
    
    
    
    void DrawCheck(Graphics gl)
    {
        // Every 8th frame Cnt1 advances and mGR.Pangle turns 10 degrees. The side indices are
        // forced to player 0 and opponent 1, and the player is drawn with the recorded flight
        // path.
        Cnt++;
        if(Cnt%8==0)
        {
            Cnt1++;
            mGR.Pangle+=10;
        }
        
        mGR.oppo=1;
        mGR.ply=0;
        DrawTexture(gl,mGR.Img_userBody[mGR.ply],px,py);
        DrawPath(gl);
    }
    void DrawBackBtn(Graphics gl)
    {
        drawImg(gl,mGR.mTexBack,0.88f,-0.8f);
        // mMenuSel 100 is the press highlight that HandleHelpOrScore and HandleLevel set for this
        // button.
        if(mGR.mMenuSel==100)
         drawImgScale(gl,mGR.mTexBack,1.5f,0.88f,-0.8f);   
    }
    void DrawMenu(Graphics gl)
    {
        drawImg(gl,mGR.mTexMenuBg,0,0);
        drawImg(gl,mGR.mTexNewGame,0,0.6f);
        drawImg(gl,mGR.mTexHelp,0,0.2f);
        drawImg(gl,mGR.mTex_AbtUs,0,-0.2f);
        drawImg(gl,mGR.mTexHighScore,0,-0.6f);
        // The exit cross sits bottom-right at 0.8 scale; the switch below redraws the selected
        // item larger on top (1.1 for menu items, 1.0 for the cross). Values 1 to 5 match the hit
        // tests in HandleMenu.
        drawImgScale(gl,mGR.mTex_Cross,0.8f,0.85f,-0.80f);
        switch(mGR.mMenuSel)
        {
            case 1:
                drawImgScale(gl,mGR.mTexNewGame,1.1f,0,0.6f);
                break;
            case 2:
                drawImgScale(gl,mGR.mTexHelp,1.1f,0,0.2f);
                break;
            case 3:
                drawImgScale(gl,mGR.mTex_AbtUs,1.1f,0,-0.2f);
                break;
            case 4:
                drawImgScale(gl,mGR.mTexHighScore,1.1f,0,-0.6f);
                break;
            case 5:
                  drawImgScale(gl,mGR.mTex_Cross,1,0.85f,-0.80f);
                break;
        }
    }
    void DrawHelpOrScore(Graphics gl)
    {
        drawImg(gl,mGR.mTexMenuBg,0,0);
        switch(M.GameScreen)
        {
            
            case 10:
                drawImg(gl,mGR.ImgAboutUsTxt,0,0);
                break;
            case 11:
                // Screen 11 centres the stored best score under the high-score image. dx is half
                // the digit string's width in mTex_Font[0] widths: a 4-digit score with a 20-pixel
                // glyph gives dx = 40, which shifts the start left by 40.
                String str=""+mGR.db.READ_Score();
                int dx=str.length()*mGR.mTex_Font[0].getWidth()/2;
                drawImg(gl,mGR.ImgHighScore,0,0);
                
                Draw_number(gl, mGR.db.READ_Score(), (mGR.getWidth()-mGR.mTex_Font[0].getWidth()/10)/2-dx, mGR.getHeight()/2-mGR.mTex_Font[0].getHeight()/2+mGR.ImgHighScore.getHeight()/4+25);
                       
               break;
               case 2:
                   // The help screen fills black first, 50 pixels past the canvas height, before
                   // drawing the help text.
                   gl.setColor(0);
                    gl.fillRect(0, 0, getWidth(), getHeight()+50);
                    drawImg(gl,mGR.mTexhelpTxt,0,0);
                    
                   break;
           
        }
        DrawBackBtn(gl);
        
        
    }
    
    
    
    public void gameLogic()
    {
        
        // Master frame counter. Cnt, blastCount, DieBlastCnt and counter4 advance every 4th frame.
        // On multiples of 8, counter4 gets a second step, and counter2 steps whenever counter4
        // then divides by 4.
        mGR.Count4all++;
       //first logic
        if(mGR.Count4all%4==0)
        {
            Cnt++;
            mGR.blastCount++;
            DieBlastCnt++;
            mGR.counter4++;
            
        }
        
        if(mGR.Count4all%8==0)
        {
            mGR.counter4++;
            if(mGR.counter4%4==0)
            mGR.counter2++;
            
        }
        
       
        //////////////// scroll the background
        
         if (mGR.vx1 < 0) {
            if (mGR.mBack1X + mGR.vx1 < (240f-mGR.mTotalLengh)) {
                mGR.vx1 = 0;
                mGR.mBack1X = 240f-mGR.mTotalLengh-0.05f;
            }
        }
        
        if (mGR.vx1 > 0) {
            if (mGR.mBack1X + mGR.vx1 > 0) {
                mGR.vx1 = 0;
                // Same overshoot on the player's end: 0.05 is above 0, so the arrival test sees
                // the pan as done.
                mGR.mBack1X = 0.05f;
            }
        }
        
         mGR.mBack1X += mGR.vx1;
        
        /////////////

        ///////////////////// fire logic
        mGR.sBall[0].x += mGR.sBall[0].vx;
        mGR.sBall[0].y += mGR.sBall[0].vy;
        // Gravity of 0.25 per frame applies only while mSpeed is nonzero; SetBall and
        // throughtOppSet zero it, so a parked or resting ball does not fall.
        if(mGR.mSpeed!=0)
        mGR.sBall[0].vy+=0.25f;
      //////////////// Check Collision

        if (mGR.sBall[0].vx > 0) { //for path at start up 
            mGR.TravelDis++;
            mGR.dotx[mGR.TravelDis] = mGR.sBall[0].x;
            mGR.doty[mGR.TravelDis] = mGR.sBall[0].y;
        } else {
            mGR.TravelDis = 0;
        }
        
        
        ////////// when hit the player
         int result=0;
         int i;
        for (i = 0; i < mGR.mNoUser; i++)
        {
         // setnewHit 1 marks an opponent's throw, so only then can the ball strike players. Both
         // rectangle and ball add mBack1X, so the test happens in field coordinates. The hit box
         // is each half-size minus 5, and the ball radius is half the sprite width minus 5.
         if (mGR.setnewHit == 1) 
         {
             if (mGR.player[i].isKill == 0 && CircRectsOverlap(mGR.player[i].x + mGR.mBack1X, mGR.player[i].y, getWidth(mGR.Img_userBody[0].getWidth() / 2) - 5,
                     getHeight(mGR.Img_userBody[0].getHeight() / 2) - 5, mGR.sBall[0].x + mGR.mBack1X, mGR.sBall[0].y, getWidth(mGR.Img_Bomb1[mGR.objno % 4].getWidth() / 2) - 5)) {
                          result=0;
               mGR.blastx=mGR.player[i].x+mGR.mBack1X;
               mGR.blasty=mGR.player[i].y;
               DieBlastCnt=0;
                mGR.player[i].ang=0;
                // Parks the ball at y -100, above the screen. The retreat check below waits for
                // exactly this value.
                mGR.sBall[0].y = -100;
                mGR.sBall[0].vy = 0;
                mGR.player[i].life--; 
                if (mGR.player[i].life <= 0)
                {
                    // isKill moving from 0 to 1 starts the death animation in DrawGamePlay, which
                    // counts it up to 20.
                    mGR.player[i].isKill+=1;
                }

               // Searches from the last player down for one still standing and makes it the active
               // thrower. The break after this block ends the outer scan, so at most one hit is
               // handled per frame.
               for (i = mGR.mNoUser - 1; i >= 0; i--) 
               {
                   if(mGR.player[i].isKill==0){
                         mGR.ply = i;
                         result++;
                         break;
                       }
               }
               // With no player standing, screen 12 starts the retreat: the field pans away and
               // DrawGamePlay ends in game over.
               if(result==0&&mGR.player[mGR.ply].life<=0){M.GameScreen=12;}
                break;
            }
        }
        }
       
        ////////////// when hit the opponent

       for (i = 0; i < mGR.mNoOpp; i++) {
            // setnewHit 0 marks the player's own shot, the only kind that can hit opponents.
            if (mGR.setnewHit == 0) {
                if (mGR.Opp[i].isKill == 0 && 
                    CircRectsOverlap(mGR.Opp[i].x + mGR.mBack1X, mGR.Opp[i].y, getWidth(mGR.Img_opoBody[0].getWidth() / 2) - 5,
                        getHeight(mGR.Img_opoBody[0].getHeight() / 2) - 5, mGR.sBall[0].x + mGR.mBack1X, mGR.sBall[0].y, getWidth(mGR.Img_Bomb[mGR.objno % 4].getWidth() / 2) - 5)) {
                    result=0;
                     
                    mGR.blastx=mGR.Opp[i].x+mGR.mBack1X;
                    mGR.blasty=mGR.Opp[i].y;
                    mGR.Opp[i].ang=0;
                    DieBlastCnt=0;
                   mGR.sBall[0].y = -100;
                   mGR.sBall[0].vy = 0;
                   // Power 2 kills the struck opponent outright for 500. Otherwise one life is
                   // lost, and a surviving target pays 100, 300 or 500 for mGR.points 0, 1 or 2;
                   // HandleGame sets points to 0 or 1 at random on each release.
                   if (mGR.Power2On) {//Power 2 selected
                    
                    mGR.mScore += 500;
                    mGR.Opp[i].life=0;
                       }
                      else
                        {
                        mGR.Opp[i].life--;
                        if(!mGR.Power3On&&mGR.Opp[i].life>0){//power 3 index ko check karega
                            switch(mGR.points)
                            {
                                case 0:mGR.mScore +=100;break;
                                case 1:mGR.mScore +=300;break;
                                case 2:mGR.mScore +=500;break;
                            }
                      
                      }}
                    
                   // Power 3 kills every opponent at once for 500 each, so three opponents give
                   // 1500. Resetting i to 0 makes the checks below look at opponent 0, which is
                   // now dead, and the scan then finds no one standing.
                   if(mGR.Power3On)
                     {
                       for(i=mGR.mNoOpp-1;i>=0;i--)
                       {
                           mGR.Opp[i].isKill+=1; 
                           mGR.Opp[i].life=0;
                           
                            mGR.mScore +=500;
                       }
                       i=0;
                       mGR.oppo=0;
                     }
                     
                       // A kill without a power pays a further 500 and starts the death animation.
                       if (mGR.Opp[i].life <= 0) {//mGR.Opp Die
                        if(!mGR.Power3On&&!mGR.Power2On)//if 3 npower na hu to
                        mGR.mScore += 500;
                        mGR.Opp[i].isKill+=1;
                    }
                    // Picks the highest-indexed opponent still standing as the next thrower;
                    // result stays 0 only when none remain.
                    for (i = mGR.mNoOpp - 1; i >= 0; i--) 
                    {
                         if(mGR.Opp[i].isKill==0){
                         mGR.oppo = i;
                         result++;
                         break;
                         }
                    }
                    if(result==0&&mGR.Opp[mGR.oppo].life<=0){//level win on this
                         // Level won. The unlock record and high score are written first, then
                         // screen 13 (level clear) or, after level 10, screen 16 (final win). The
                         // UpdateDB call inside the branch reloads UnlockNo from the store, so
                         // that value replaces mGR.mLevel.
                         int unLockLevel = mGR.db.READ_LEVEL();
                         if (unLockLevel <= mGR.mLevel) {
                             UpdateDB();
                             mGR.UnlockNo=mGR.mLevel;
                         }
                        if (mGR.mLevel < 10) {
                            M.GameScreen = 13;
                            UpdateDB();
                        } else {
                            M.GameScreen = 16;
                            UpdateDB();
                        }
                    }
                    break;
                }
            }
        }
        for (i = 0; i < mGR.mNoStone; i++) 
        {
            // Opponent stones deflect only the player's ball and the player's stone only the
            // opponent's. The stone box is shifted down by a quarter of its height and narrowed by
            // 10. A hit reverses vx at a quarter of its speed: 8 becomes -2.
            if (isPlyrThrough) 
            {
                if (CircRectsOverlap(mGR.OppStone[i].x + mGR.mBack1X, mGR.OppStone[i].y+getHeight(mGR.Img_oppStone.getHeight() / 4), getWidth(mGR.Img_oppStone.getWidth() / 2) - 10, getHeight(mGR.Img_oppStone.getHeight() / 2), mGR.sBall[0].x + mGR.mBack1X, mGR.sBall[0].y, getWidth(mGR.Img_Bomb[mGR.objno % 4].getWidth() / 2) - 5)) {
                    mGR.sBall[0].vx = -mGR.sBall[0].vx / 4;
                }
            }
        }

        ////////////
        if (!isPlyrThrough && CircRectsOverlap(mGR.PlayerStone[0].x + mGR.mBack1X, 
                mGR.PlayerStone[0].y+getHeight(mGR.Img_userStand.getHeight() / 4), getWidth(mGR.Img_userStand.getWidth() / 2) - 10,
                getHeight(mGR.Img_userStand.getHeight() / 2), mGR.sBall[0].x + mGR.mBack1X, mGR.sBall[0].y, getWidth(mGR.Img_Bomb1[mGR.objno % 4].getWidth() / 2) - 5)) {
            mGR.sBall[0].vx = -mGR.sBall[0].vx / 4;
        }

        
          ////////////////////////////// if player miss the bomb
      
        mGR.framesSinceMiss++;

        // A missed shot (ball below 320) hands the turn over: side 1 gives it to the opponent,
        // side 2 back to the player. Resetting framesSinceMiss restarts the short delay after
        // which DrawGamePlay starts the scroll.
        if (mGR.sBall[0].y > 320 && mGR.side == 0&& M.GameScreen!=14) {       //Throught Opp
            mGR.framesSinceMiss = 0;
            // setnewHit 0 means the missed ball was the player's, so the turn passes to the
            // opponents (side 1); an opponent's miss returns it to the player (side 2).
            if (mGR.setnewHit == 0) {
                mGR.vx1 = 0;
                mGR.side = 1;
            } else {
                mGR.vx1 = 0;
                mGR.side = 2;
            }


        }
        
        //// balls stand
        if (mGR.mBack1X < (240f-mGR.mTotalLengh) || mGR.mBack1X > 0) {
            // During the level intro (screen 14), reaching the player's end starts play. At the
            // opponents' end the pan waits until Stopcount passes 50, then pins it at 100 and
            // heads back at M.topspeed.
            if(M.GameScreen==14)
            {
                if (mGR.mBack1X > 0)
                {
                    M.GameScreen=7;
                    mGR.vx1 = 0;
                }
                else
                {
                    Stopcount++;
                    if(Stopcount>50&&Stopcount<100)
                    {
                        Stopcount=100;
                        mGR.vx1=M.topspeed;
                    }
                      
                }
             
            }
            else
            mGR.vx1 = 0;
         
            // Opponent's turn: on the first frame (Counter 1) throughtOppSet loads the ball at the
            // thrower's gun, and after 20 more frames (Counter 21) throughtOpp launches it.
            // DrawGamePlay zeroes Counter while a body is falling, which holds the throw back.
            if (mGR.side == 1) {
                mGR.Counter++;    //Delay for throught
                if (mGR.Counter > 20) {
                    mGR.side = 0;
                    throughtOpp();
                    mGR.Counter = 0;
                } else if (mGR.Counter < 2) {
                    throughtOppSet();
                }
            } else if (mGR.side == 2) {
                mGR.side = 0;
                SetBall();
            }
        }
        
        
        ///////// Set ball for retreat Opp     

        if (M.GameScreen == 12 && mGR.mBack1X > -100 && mGR.sBall[0].y == -100) {//Check for In Game gameover
           
            result=0;
            for (int k = 0; k < mGR.mNoUser; ++k)
           {
               if(mGR.player[k].isKill<20){
                         
                         result++;
                         break;
                       }
            }
            if (result == 0){
                mGR.vx1 = -M.topspeed;
            }
        }
        
        // A ball that leaves the left edge during play is taken back to the player's side.
        if ((mGR.sBall[0].x < 0 && M.GameScreen == 7)) {
            SetBall();
        }
        
          if (M.GameScreen == 12 && mGR.mBack1X > mGR.mTotalLengh) {
            mGR.vx1 = 0;
        }
        
        
        // A ball past the field's far end hands the turn over with the same 20-frame delay as side
        // 1, whether or not the scroll has parked.
        if (mGR.sBall[0].x > mGR.mTotalLengh) {       //Throught Opp
           
            mGR.side = 3;
        }
         if (mGR.side == 3) {
            mGR.Counter++;
            if (mGR.Counter > 20) {
                mGR.side = 0;
                throughtOpp();
                mGR.Counter = 0;
            } else if (mGR.Counter < 2) {
                throughtOppSet();
            }
        }

         
       
        

        
        // mUP and mDown are set by HandleGamekey1 and cleared by the key handlers. While one is
        // held, Pangle moves 1 degree per frame; a value outside 35 to 80 snaps to 60 first. UP
        // lowers the angle.
        if(mGR.mUP)
        {
            if(mGR.Pangle>=35&&mGR.Pangle<=80)
            mGR.Pangle--;
            else mGR.Pangle=60;
        }
        if(mGR.mDown)
        {
            if(mGR.Pangle>=35&&mGR.Pangle<=80)
            mGR.Pangle++;
            else mGR.Pangle=60;
        }
         
        
        
    }
    //////// set the ball on your stand
    void SetBall() {
        
        // Returns control to the player. isOppChance false allows a new throw, setnewHit 0 marks
        // the next ball as the player's, and the ball is parked at (-100, -100) with gravity off.
        mGR.isOppChance = false;
        mGR.mBack1X = 0;
        mGR.mSpeed = 0;
        mGR.vx1 = 0;
        mGR.setnewHit = 0;
        mGR.sBall[0].vy = 0;
        mGR.sBall[0].vx = 0;
        mGR.sBall[0].x = -100;
        mGR.sBall[0].y = -100;

    }
    /////// key fire logic (bomb fire with speed and angle)
    void ballThroughtKey1(float ang,float speed)
    {
       // ang is read as hundredths of a radian, so a Pangle of 60 with speed 10 gives 0.6 rad: vx
       // 8.25 and vy -5.65, up and to the right.
       mGR.sBall[0].vx =(float)(speed * Math.cos(ang*0.01)); // ball speed and slope
       mGR.sBall[0].vy =-(float)(speed * Math.sin(ang*0.01)); // ball speed and slope

       
       // A nonzero mSpeed turns on gravity in gameLogic.
       mGR.mSpeed = 10;
       if (mGR.HitCouunt > 0)
           mGR.HitCouunt--;
       mGR.killVy = -20;
       // Pangle % 12 lies below 12, so the clamp below always resets Pangle to 40 here before the
       // start offset is computed.
       mGR.Pangle=Math.abs(mGR.Pangle%12f);
       float angleOffset=45;
      
       float centerX = mGR.player[mGR.ply].x + M.PlayerGunX[mGR.ply];
        float centerY = mGR.player[mGR.ply].y + M.PlayerGunY[mGR.ply];
      
       float DisX=40;
       if(mGR.Pangle<=40)
         mGR.Pangle=40;
       if(mGR.Pangle>=90)
         mGR.Pangle=90;
        // (sx, sy) is the vector (DisX, DisX) turned by Pangle + angleOffset degrees, so its
        // length is DisX * 1.41. With Pangle 40, angleOffset 45 and DisX 40 the angle is 85,
        // giving sx = -36.4 and sy = 43.3. The ball therefore starts about 36 px right of and
        // 43 px above the gun point.
        float sx = (float)(DisX * Math.cos(Math.toRadians(mGR.Pangle+angleOffset)) - DisX * Math.sin(Math.toRadians(mGR.Pangle+angleOffset)));
         float sy = (float)(DisX * Math.cos(Math.toRadians(mGR.Pangle+angleOffset)) + DisX * Math.sin(Math.toRadians(mGR.Pangle+angleOffset)));
         FireX=centerX - sx;
         FireY=centerY-sy;
       
        mGR.sBall[0].x=centerX-sx;
        mGR.sBall[0].y=centerY-sy;
         // The background pans against the ball's horizontal speed, so the ball stays in view
         // while the field scrolls.
         mGR.vx1 = -mGR.sBall[0].vx;
         
        mGR.HitSound();
        mGR.side =0;
      
       
    }
    
    
    ///touch hit path
    void ballThrought(float x1, float y1, float x2, float y2) {
       
        // (x, y) runs from the gun point to the touch point. The drag length divided by 15 is the
        // launch speed, so a 150-pixel drag gives speed 10, and mpower 10 for the gauge. ang sets
        // the direction.
        float x = x1 - x2;
        float y = y1 - y2;
        
        float speed = (float)Math.sqrt((x * x + y * y)) / 15;
        mGR.mpower=(int)speed;
        double ang = TrigMath.atan2(y, x);  // ang of ball

        mGR.sBall[0].vx = (float) (speed * Math.cos(ang));     // ball speed and slope
        mGR.sBall[0].vy = (float) (speed * Math.sin(ang));     // ball speed and slope
        if (mGR.HitCouunt > 0) mGR.HitCouunt--;
       
       if(mGR.Pangle<=40)
         mGR.Pangle=40;
       if(mGR.Pangle>=90)
         mGR.Pangle=90;
       float angleOffset=42;
        float centerX = mGR.player[mGR.ply].x + M.PlayerGunX[mGR.ply];
        float centerY = mGR.player[mGR.ply].y + M.PlayerGunY[mGR.ply];
      
      
       float DisX=30;
       
       
         float sx = (float)(DisX * Math.cos(Math.toRadians(mGR.Pangle+angleOffset)) - DisX * Math.sin(Math.toRadians(mGR.Pangle+angleOffset)));
         float sy = (float)(DisX * Math.cos(Math.toRadians(mGR.Pangle+angleOffset)) + DisX * Math.sin(Math.toRadians(mGR.Pangle+angleOffset)));
         FireX=centerX - sx;
         FireY=centerY-sy;
       
       // Index 0 of the trail is the launch point; gameLogic appends later positions.
       mGR.dotx[0]=mGR.sBall[0].x=centerX-sx;
        mGR.doty[0]=mGR.sBall[0].y=centerY-sy;
        mGR.vx1 = -mGR.sBall[0].vx;
      mGR.side = 0;
      mGR.killVy =-20;
      // Picks a random bomb sprite; drawing uses objno % 4 for the normal sprites.
      mGR.objno = mGR.mRand.nextInt(mGR.Img_Bomb.length);
      
       mGR.HitSound();
        
       
    }
    
    //////////////
    void CalulatePath(float x1,float y1 ,float x2,float y2) { // Calulate Path according to fire ball path
        
        float x = x1 - x2;  // distance b/t Touch point n Players Enemeys
        float y = y1 - y2;
       
        // The number of preview dots equals the whole-number shot speed, for example 225 / 15 = 15
        // dots for a 225-pixel drag. The dot step vector has that same length, so the dots follow
        // the ball's per-frame steps.
        mGR.PathDis=(int)(Math.sqrt((x * x + y * y)) / 15);  // no of dot var
        
        double ang = TrigMath.atan2(y, x);
        
        mGR.dot1vx = (float) (mGR.PathDis* Math.cos(ang)); // dots speed and slope
        mGR.dot1vy = (float) (mGR.PathDis* Math.sin(ang)); // dots speed and slope
        
        
        
        
        if(mGR.Pangle<=40)
         mGR.Pangle=40;
       if(mGR.Pangle>=90)
         mGR.Pangle=90;
       float angleOffset=42;
        float centerX = mGR.player[mGR.ply].x + M.PlayerGunX[mGR.ply];
        float centerY = mGR.player[mGR.ply].y + M.PlayerGunY[mGR.ply];
      
      
       float DisX=10;
      
         float sx = (float)(DisX * Math.cos(Math.toRadians(mGR.Pangle+angleOffset)) - DisX * Math.sin(Math.toRadians(mGR.Pangle+angleOffset)));
         float sy = (float)(DisX * Math.cos(Math.toRadians(mGR.Pangle+angleOffset)) + DisX * Math.sin(Math.toRadians(mGR.Pangle+angleOffset)));
         
       
       
       
        mGR.dot1x[0] = centerX - sx;   // starting the dots
        mGR.dot1y[0] = centerY - sy;
        // Each step adds 0.25 to the vertical step, the same gravity as gameLogic, which bends the
        // dotted line into the ball's arc.
        mGR.dot1vy += 0.25f;        // y vel need to add to get parabolic path
        // keycheck is set only by touches during play (TouchEvent case 7); until then the preview
        // uses a fixed 15 dots.
        if(!mGR.keycheck)mGR.PathDis=15;
        for (int i = 1; i < (mGR.PathDis); i++) {
            mGR.dot1x[i] = mGR.dot1x[i - 1] + mGR.dot1vx; //calulating paths of dots
            mGR.dot1y[i]= mGR.dot1y[i-1] + mGR.dot1vy;
            mGR.dot1vy += 0.25f;// y vel need to add
           
        }
       
         
    }
    
    
         void throughtOppSet() {   //set the opp pos
    
        // Marks the coming ball as the opponent's and holds it still at the thrower's gun until
        // throughtOpp launches it. Oangle is drawn from 158 to 165 on each call.
        mGR.setnewHit = 1;
        mGR.mSpeed = 0;
        mGR.sBall[0].vx = 0;
        mGR.sBall[0].vy = 0;
        mGR.Oangle = 0;
        isPlyrThrough=false;
        mGR.Oangle=RandomRange(158, 165);
        
        ///////////
     float angleOffset=-35;    //use for adjusting the Opp throw
     // The modulo keeps the gun-offset lookup inside the arrays whatever the active opponent's
     // index.
     float centerX = mGR.Opp[mGR.oppo].x +  M.EnemeyGunX[mGR.oppo   % M.EnemeyGunX.length];
      float centerY = mGR.Opp[mGR.oppo].y +  M.EnemeyGunY[mGR.oppo   % M.EnemeyGunY.length];
      
       float DisX=10;
        // The offset angle is 180 - Oangle - 35. For Oangle 160 that is -15 degrees, giving sx =
        // 12.25 and sy = 7.07, so the ball starts about 12 pixels left of and 7 above the gun
        // point.
        float sx = (float)(DisX * Math.cos(Math.toRadians(180-mGR.Oangle+angleOffset)) - DisX * Math.sin(Math.toRadians(180-mGR.Oangle+angleOffset)));
         float sy = (float)(DisX * Math.cos(Math.toRadians(180-mGR.Oangle+angleOffset)) + DisX * Math.sin(Math.toRadians(180-mGR.Oangle+angleOffset)));
       
        mGR.sBall[0].x =centerX-sx;
        mGR.sBall[0].y =centerY-sy;
        FireX=centerX-sx;
         FireY=centerY-sy;
         mGR.objno = mGR.mRand.nextInt(mGR.Img_Bomb.length);
          //////////
         rotateCnt=0;
       
    }

    ///////

    void throughtOpp() {      // hit ball zooming at the speed

        // Launches the opponent's ball. Each throw is one faster than the last (OppSpeed++),
        // capped at SpeedLimit.
        mGR.isPahadIntersect = false;
        mGR.blastCount=0;
        // The launch speed is the previous OppSpeed, which then rises by one.
        mGR.mSpeed = mGR.OppSpeed++;  // add up speed and bullet pos
        if (mGR.mSpeed > mGR.SpeedLimit) {
            mGR.mSpeed = mGR.SpeedLimit;
        }
      
        // 180 - Oangle is the elevation in degrees. For Oangle 160 and mSpeed 8: vx = -7.52 and vy
        // = -2.74, leftward and upward toward the player.
        mGR.sBall[0].vx = -(float)(mGR.mSpeed * Math.cos(Math.toRadians(180-mGR.Oangle)));
        mGR.sBall[0].vy = -(float)(mGR.mSpeed * Math.sin(Math.toRadians(180-mGR.Oangle)));

        // The scroll jumps to the opponents' end and then follows the ball back toward the player.
        mGR.vx1 = -mGR.sBall[0].vx;
        mGR.mBack1X=240f-mGR.mTotalLengh;
        
        // After a level win this call only starts the pan back to the player's end: the ball is
        // reset and no throw is made.
        if (M.GameScreen == 13||M.GameScreen == 16) {        
            mGR.vx1 = M.topspeed;
            mGR.sBall[0].reset();
        }
        mGR.killVy = -20;
        if(M.GameScreen != 13)
        mGR.HitSound();
    }

    int RandomRange(int Min, int Max) {    //Random No between certiai no
        // Inclusive on both ends: (158, 165) gives range 8, and nextInt(8) + 158 lands in 158 to
        // 165.
        int range = (Max - Min) + 1;
        return mGR.mRand.nextInt(range) + Min;
    }

    //////
    void DrawPath(Graphics gl) {   //hit Path Drawing
       
        
        // Draws the stored trail shifted by the current scroll. The newest entry, at index
        // TravelDis, is not drawn.
        for (int i = 0; i < mGR.TravelDis; ++i) {
           DrawTexture(gl,mGR.mImgdot,mGR.dotx[i] + mGR.mBack1X,mGR.doty[i]);
           
        }
         
        
    }
    void DrawPath2(Graphics gl) {   //hit Path Drawing
       
         // Always draws the first 20 preview dots; the dot positions already include the scroll,
         // so mBack1X is not added.
         mGR.PathDis=20;
        for (int i = 0; i < mGR.PathDis; ++i) {
           DrawTexture(gl, mGR.mImgdot,mGR.dot1x[i],mGR.dot1y[i]);
           
        }
       
        
    }
    void DrawGamePlay(Graphics gl)
    {
        
        
        ///////// back ground
        
       
        drawImg(gl,mGR.mTexMenuBg,0,0);
        //////////
        if(M.GameScreen!=4)
            gameLogic();
        /////////////
       
        int i; 
        // Tiles the field background across mTotalLengh. The 120 offset centres each tile: a
        // 240-pixel tile over 720 units draws four tiles centred at 120, 360, 600 and 840 plus the
        // scroll.
        for (i = 0; i*getWidth(mGR.mTexGameBg.getWidth()) <= mGR.mTotalLengh; i++) {
             
            DrawTexture(gl, mGR.mTexGameBg, 120f + i*getWidth(mGR.mTexGameBg.getWidth()) + mGR.mBack1X, 160.0f);
            
        }
        /////////////// Stones and user At Stand
       
        DrawTexture(gl,mGR.rescaleImage(mGR.mImg_BG1_trans_stones[0],1,1.5),mGR.PlayerStone[0].x + mGR.mBack1X,mGR.PlayerStone[0].y+M.intY);
        for (i = 0; i < mGR.mNoStone; i++) {
            if (mGR.OppStone[i].type == 0) {
                DrawTexture(gl, mGR.mImg_BG1_trans_stones[1], mGR.OppStone[i].x + mGR.mBack1X, mGR.OppStone[i].y+M.intY);
            } else {
                DrawTexture(gl, mGR.mImg_BG1_trans_stones[1], mGR.OppStone[i].x + mGR.mBack1X, mGR.OppStone[i].y+M.intY);
                
            }
        }
        
        
        ////////Whole Power
        if(M.GameScreen==7)
        {
       // The first power icon always shows as on; the other two switch to on once the score covers
       // their price of 1000 and 2000.
       gl.drawImage(mGR.mImg_Powers_on[0],XPos(-0.4f), YPos(-0.7f), 0);
      gl.drawImage(mGR.mImg_Powers_off[1],XPos(-0.1f), YPos(-0.7f), 0);
      gl.drawImage(mGR.mImg_Powers_off[2],XPos(0.2f), YPos(-0.7f), 0);
        if(mGR.mScore>=1000){
            gl.drawImage(mGR.mImg_Powers_on[1],XPos(-0.1f), YPos(-0.7f), 0);
             }
        if(mGR.mScore>=2000){
            gl.drawImage(mGR.mImg_Powers_on[2],XPos(0.2f), YPos(-0.7f), 0);
             }
        // While no shot is in flight these guards are cleared every frame, so they only hold input
        // back between a throw and SetBall.
        if(!mGR.isOppChance){mGR.clicked=false;
        mGR.Powerclicked=false;}
        
        }
        
        ///////////////// Board Draw
        
        float x=-0.7f;
        float dx=x+mGR.Img_Score.getWidth()/2+0.04f;
        if(M.GameScreen==7||M.GameScreen==14)
        {   
            
           // Sound state is applied every frame during play and the intro: background music
           // restarts or stops to follow M.soundOn.
           if(M.soundOn)
              mGR.BgSound();
            else
              {
                try { mGR.Bg.stop(); } 
                catch (MediaException ex)
                { ex.printStackTrace();}
             }
            
          drawImg(gl,mGR.ImgBoard[0],-0.52f,0.93f);  
          drawImg(gl,mGR.Img_Score, x-0.08f, 0.85f);
           drawNumberSmall(gl, mGR.mScore, dx+33, 0.85f);
           float x1=0.67f;
          
           float dx1=x1+mGR.Img_Level.getWidth()/2-10;
          drawImg(gl,mGR.ImgBoard[1],0.70f,0.9f);
          drawImg(gl,mGR.Img_Level,x1,0.86f);
          drawNumberSmall(gl, mGR.mLevel, mGR.TX-(dx1-.07f),0.85f);
          }
        // Draws the ball only during a normal turn (side 0). The player's ball uses power sprite 4
        // or 5 when a power is active and spins clockwise; the opponent's ball spins the other
        // way.
        if(mGR.side==0){
            if(isPlyrThrough)
            {
                // PowerTouchCount is raised by each release while a powered shot flies. The first
                // clears PowerTouched, so the next purchase costs points again, and the second
                // switches the power off.
                if(mGR.PowerTouchCount==1&&(mGR.Power2On||mGR.Power3On))
                {
                    mGR.PowerTouched=false;
                }
                if(mGR.PowerTouchCount==2)
                {
                    if(mGR.Power2On){mGR.PowerTouched=false;mGR.Power2On=false;}
                    if(mGR.Power3On){mGR.PowerTouched=false;mGR.Power3On=false;}
                }
                if(mGR.Power2On)
                {
                     drawImgRot(gl, mGR.Img_Bomb[4], (rotateCnt%360), (mGR.sBall[0].x + mGR.mBack1X), (mGR.sBall[0].y+M.intY));
                }
                else if(mGR.Power3On)
                {
                     drawImgRot(gl, mGR.Img_Bomb[5], (rotateCnt%360), (mGR.sBall[0].x + mGR.mBack1X), (mGR.sBall[0].y+M.intY));
                }
                else if(!mGR.Power2On&&!mGR.Power3On)
                drawImgRot(gl, mGR.Img_Bomb[mGR.objno % 4], (rotateCnt%360), (mGR.sBall[0].x + mGR.mBack1X), (mGR.sBall[0].y+M.intY));
            
                DrawPath(gl);
                rotateCnt+=10;
            }
            else
            {
                drawImgRot(gl, mGR.Img_Bomb1[mGR.objno % 4], (-rotateCnt%360), (mGR.sBall[0].x + mGR.mBack1X), (mGR.sBall[0].y+M.intY));
                 rotateCnt+=10;
            }       
        }
        ///////////// User Draw
       
         for (i = 0; i < mGR.mNoUser; i++) {
            // The bar's fill depends on life: life 1 draws two fill images, life 2 one, and any
            // other value none.
            if (mGR.player[i].isKill == 0) {
                DrawTexture(gl,mGR.Img_userBody[mGR.player[i].type] ,mGR.player[i].x + mGR.mBack1X,mGR.player[i].y+M.intY);
                DrawTexture(gl,mGR.mImg_Life_Bar[0] ,mGR.player[i].x + mGR.mBack1X,mGR.player[i].y+M.intY-30);
                switch(mGR.player[i].life)
                {
                    case 1: 
                        DrawTexture(gl,mGR.mImg_Life_Bar[1],mGR.player[i].x+mGR.mBack1X-11 ,mGR.player[i].y-mGR.player[i].dy-8);
                        DrawTexture(gl,mGR.mImg_Life_Bar[1],mGR.player[i].x+mGR.mBack1X-2 ,mGR.player[i].y-mGR.player[i].dy-8);
                        break;
                    case 2: 
                        DrawTexture(gl,mGR.mImg_Life_Bar[1],mGR.player[i].x+mGR.mBack1X-11 ,mGR.player[i].y-mGR.player[i].dy-8);
                        break;
                }
     
            }// user die with blast
            else if(mGR.player[i].isKill<20)
            {
                // A dying body is drawn while isKill climbs from 1 to 19, which takes 19 frames
                // and turns 5 degrees per frame. Zeroing Counter each frame stops the opponent's
                // throw delay from running out during the fall.
                mGR.Counter=0;
                mGR.player[i].isKill++;
                mGR.killVy+=3;
                   mGR.player[i].ang-=5;
                   drawImgRot(gl,mGR.Img_userDie[mGR.player[i].type],mGR.player[i].ang,mGR.player[i].x + mGR.mBack1X,mGR.player[i].y+M.intY);
                 
            }
        }  
         // The dotted preview shows while the active player aims.
         if(mGR.player[mGR.ply].isAiming)
             DrawPath2(gl);
         //////gun blast
         
         if(mGR.StartCnt!=0) 
          {
             // StartCnt 10 (aiming) holds still. Each lower value counts down once per frame, and
             // the muzzle flash shows on the frames after the count drops below 5. A throw sets 5,
             // so the flash lasts five frames.
             if (mGR.StartCnt < 10)
               mGR.StartCnt--;
                if (mGR.StartCnt < 5)               // draw on Gun for Blast
                   
                    DrawTexture(gl,
                            Image.createImage(
                            mGR.Img_GunBlast[ mGR.blastCount % mGR.Img_GunBlast.length],
                            0, 0, mGR.Img_GunBlast[mGR.blastCount % mGR.Img_GunBlast.length].getWidth(),
                            mGR.Img_GunBlast[ mGR.blastCount % mGR.Img_GunBlast.length].getHeight(),
                            Sprite.TRANS_MIRROR), (FireX+mGR.mBack1X+0.5f) ,(FireY+M.intY-25));
          }
       
        
        //////playing user
         DrawTexture(gl,mGR.Img_userStand,mGR.PlayerStone[0].x + mGR.mBack1X,mGR.PlayerStone[0].y+M.intY);
        
        /////////////////////////////Opp Player
          for (i = 0; i < mGR.mNoOpp; i++) {
           if (mGR.Opp[i].isKill == 0) {
               DrawTexture(gl,mGR.Img_opoBody[mGR.Opp[i].type%2] ,mGR.Opp[i].x + mGR.mBack1X,mGR.Opp[i].y+M.intY);
               DrawTexture(gl,mGR.mImg_Life_Bar[0] ,mGR.Opp[i].x + mGR.mBack1X,mGR.Opp[i].y+M.intY-30);
                switch(mGR.Opp[i].life)
                {
                    case 1: 
                        DrawTexture(gl,mGR.mImg_Life_Bar[1],mGR.Opp[i].x+mGR.mBack1X-11 ,mGR.Opp[i].y-mGR.Opp[i].dy-8);
                        DrawTexture(gl,mGR.mImg_Life_Bar[1],mGR.Opp[i].x+mGR.mBack1X-2 ,mGR.Opp[i].y-mGR.Opp[i].dy-8);
                        // When the blast position is past x 150, the point value rises from the
                        // impact point, 12 pixels per DieBlastCnt step (every 4 frames).
                        if(mGR.blastx>150){
                        DrawTexture(gl, mGR.mImg_point[mGR.points], mGR.blastx, mGR.blasty-45-DieBlastCnt*12);
                             }
                        break;
                    case 2: 
                        DrawTexture(gl,mGR.mImg_Life_Bar[1],mGR.Opp[i].x+mGR.mBack1X-11 ,mGR.Opp[i].y-mGR.Opp[i].dy-8);
                        
                        if(mGR.blastx>150){
                        DrawTexture(gl, mGR.mImg_point[mGR.points], mGR.blastx, mGR.blasty-45-DieBlastCnt*12);
                             }
                        break;
                }
                
            // The opponent's flash shows during the last ten frames of the throw delay, when
            // Counter is 11 to 20.
            if (mGR.Counter > 10) { // gun blast
                DrawTexture(gl,  mGR.Img_GunBlast[mGR.blastCount % mGR.Img_GunBlast.length], (FireX + mGR.mBack1X-40), (FireY+M.intY-40));
                    }
		
            }
           else if(mGR.Opp[i].isKill<20)
            {
               // A kill always shows the 500-point image, index 2, matching the 500 paid for a
               // kill.
               mGR.points = 2; // for final Kill
                if(mGR.blastx>70)
        {
            DrawTexture(gl, mGR.mImg_point[mGR.points], XPos(XCor(mGR.Opp[i].x + mGR.mBack1X)), mGR.blasty-45-DieBlastCnt*12);
              
        }
                if(DieBlastCnt<5&&mGR.Power3On){
               DrawTexture(gl,mGR.Img_Dieblast[(DieBlastCnt)%mGR.Img_Dieblast.length],XPos(XCor(mGR.Opp[i].x + mGR.mBack1X)),mGR.blasty+M.intY);}
                mGR.Counter=0;
                mGR.Opp[i].isKill++;
                mGR.Opp[i].ang+=5;
                
                mGR.killVy+=3;
                // drawImgRot takes device pixels, so the field position goes through XCor/YCor and
                // XPos/YPos here.
                drawImgRot(gl,mGR.Img_OpoDie[mGR.Opp[i].type%2],mGR.Opp[i].ang,XPos(XCor(mGR.Opp[i].x + mGR.mBack1X)),YPos(YCor(mGR.Opp[i].y+M.intY)));
                 
            }
        }   
          for (i = 0; i < mGR.mNoStone; i++) {  // all drawing of stones
            if (mGR.OppStone[i].type == 0) {
                DrawTexture(gl, mGR.Img_oppStone, mGR.OppStone[i].x + mGR.mBack1X, mGR.OppStone[i].y+M.intY);
            } else {
                DrawTexture(gl, mGR.Img_oppStone1, mGR.OppStone[i].x + mGR.mBack1X, mGR.OppStone[i].y+M.intY);
            }
        }

          
        // Fires once each time framesSinceMiss reaches 4 (four frames after a miss) and bumps it
        // past 4. The scroll then heads toward the opponents for their turn (side 1) or back to
        // the player (side 2).
        if (mGR.framesSinceMiss == 4) {  // Animation for the Whole
            mGR.framesSinceMiss++;
            if (M.GameScreen != 13 && M.GameScreen != 16) {
                if (mGR.side == 1) {
                    mGR.vx1 = -M.topspeed;
                } else if (mGR.side == 2) {
                    mGR.vx1 = M.topspeed;
                }
            }
        }
     
        ///////////////////////////////
        
        if (M.GameScreen == 4) {  // Pause Screen
            try {
                mGR.Bg.stop(); // stop sound
            } catch (MediaException ex) {
                
                ex.printStackTrace(); // stack print
            }
            DrawPause(gl);
        } else if (M.GameScreen == 5 || M.GameScreen == 6) {   // game Over Screen
            try {
                mGR.Bg.stop();
            } catch (MediaException ex) {
                
                ex.printStackTrace();
            }
            DrawGameoverOrComp(gl);
           
        }   
        // check game over
        else if (M.GameScreen == 12 && mGR.mBack1X + mGR.vx1 < (240f-mGR.mTotalLengh)) {
            mGR.mMenuSel=1;
             
            mGR.GameoverSound();
                M.GameScreen = 5;
            }
       /////////////// level complete
        else if (M.GameScreen == 13 || M.GameScreen == 16) {   // Level Conpleted
            // After a level win the return pan ends at the player's end and opens the level-clear
            // popup (15), or the congratulations screen (6) after the final level.
            if (mGR.mBack1X + mGR.vx1 >= 0) {
                mGR.LevelwinSound();
                if (M.GameScreen == 13)
                {
                M.GameScreen =15 ;
               mGR.mMenuSel=1;
                }
                else 
                M.GameScreen = 6;
            }
        }
        else if (M.GameScreen == 15)
        {  // Level Conpleted
            try {
                mGR.Bg.stop(); // stop Master Ground Sound
            } catch (MediaException ex) {
                
                ex.printStackTrace();
            }
            DrawLevelWin(gl);//Show level completed
        }
       
        //////
        if(M.GameScreen==7)
        {
             // Sound and pause buttons in the bottom corners; the one highlighted by the current
             // press is redrawn at 1.2 scale.
             drawImg(gl,mGR.mTexSound[M.soundOn?0:1] ,-0.8f,-0.8f);
             drawImg(gl,mGR.mTexPause,0.8f,-0.8f);
             switch(mGR.mMenuSel)
             {
                 case 1:
                     drawImgScale(gl,mGR.mTexSound[M.soundOn?0:1],1.2f,-0.8f,-0.8f) ;   
                         break;
                 case 2:
                     drawImgScale(gl,mGR.mTexPause,1.2f,0.8f,-0.8f);   
                         break;
            }
        }
        
    }
    void drawImgRotate(Graphics gl,Image tex,float ang,float roateX,float rotateY,float x,float y)
    {
       // The rotation-centre arguments are not used; the image turns about its own centre and is
       // placed by device pixels.
       gl.drawImage(rotateImage(tex,ang),(int)x,(int)y, Graphics.HCENTER|Graphics.VCENTER);
       
    }
    void drawImgRot(Graphics gl,Image tex,float ang,float x,float y)
    {
       gl.drawImage(rotateImage(tex,ang),(int)x,(int)y, Graphics.HCENTER|Graphics.VCENTER);
       
    }
    void DrawLevelWin(Graphics gl)
    {
        Cnt++;
        if(Cnt%8==0)
        {
         Cnt1++;
        }
        // The game logic is not running here, so this keeps Count4all moving on every frame while
        // Cnt1 is a multiple of 8.
        if(Cnt1%8==0) mGR.Count4all++;
        drawImg(gl,mGR.Img_Popup,0,0);
        drawImg(gl,mGR.Img_LevelClr,0,-0.15f);
        // The menu, replay and next buttons sit at x -0.3, 0 and 0.3 at 0.8 scale; the selected
        // one is redrawn at full size (mMenuSel 1 to 3).
        drawImgScale(gl,mGR.Img_MenuBtn,0.8f,-0.3f,-0.6f);
        drawImgScale(gl,mGR.Img_ReplayBtn,0.8f,0.0f,-0.6f);
        drawImgScale(gl,mGR.Img_NextBtn,0.8f,0.30f,-0.6f);
        switch(mGR.mMenuSel)
        {
            case 1:
                  drawImg(gl,mGR.Img_MenuBtn,-0.3f,-0.6f);
                  break;
            case 2:
                  drawImg(gl,mGR.Img_ReplayBtn,0.0f,-0.6f);
                  break;
            case 3:
                  drawImg(gl,mGR.Img_NextBtn,0.3f,-0.6f);
                  break;
        }
         
    }
    void DrawGameoverOrComp(Graphics gl)
    {
        Cnt++;
        if(Cnt%8==0)
        {
         Cnt1++;       
        }
        if(Cnt1%8==0) mGR.Count4all++;
        drawImg(gl,mGR.Img_Popup,0,0);
        // Screen 5 shows the game-over title and screen 6 the congratulations title; both offer
        // menu (-0.3) and replay (0.3).
        if(M.GameScreen==5) 
          drawImg(gl,mGR.Img_GameOver,0,-0.15f);
        else
        {
          drawImg(gl,mGR.Img_Congret,0,-0.15f);
        }
        drawImgScale(gl,mGR.Img_MenuBtn,0.8f,-0.3f,-0.6f);
        drawImgScale(gl,mGR.Img_ReplayBtn,0.8f,0.30f,-0.6f);
        if(mGR.mMenuSel==1)
          drawImg(gl,mGR.Img_MenuBtn,-0.3f,-0.6f);
        else if(mGR.mMenuSel==2)
          drawImg(gl,mGR.Img_ReplayBtn,0.3f,-0.6f);
    }
    //////////////// Touch events
         
    public boolean TouchEvent(int event, int x, int y) {
        
        // Event 1 is treated as a press that highlights, event 2 as a release that acts, and event
        // 3 is used only during play. Screens not listed ignore touches.
        switch (M.GameScreen) {
            case 1:
                HandleMenu(event,x,y);
                break;

            case 2:
                
            case 10:
                
            case 11:
                HandleHelpOrScore(event,x,y);
                break;
            case 3:
                HandleLevel(event,x,y);
                break;
            case 4:
                HandlePause(event,x,y);
                break;
            case 5:
            case 6:
                HandleGameOverOrComp(event,x,y);
                break;
             case 7:
                mGR.keycheck=true;
                HandleGame(event,x,y);
                break;
             case 9:
                HandleSplash(event,x,y);
                break;
            case 15:
                HandleLevelComplete(event,x,y);
                break;
            case 17:
                HandleADD(event,x,y);
                break;
        }
       // Most handlers zero mMenuSel on release, so the click sound plays mainly when a press has
       // highlighted something.
       if(mGR.mMenuSel!=0) mGR.ClickSound();
        return true;
    }
    public void HandleADD(int event,int x,int y)
    {
        if(event==2)
        {
            // Hit areas are the preloaded download and skip images, placed where DrawAdd draws
            // them.
            if (mGR.check_touch(x, y, 0, (int)mGR.TY-mGR.download.getHeight(), mGR.download.getWidth(), mGR.download.getHeight()))
              {
                try {
                    
                    mGR.mid.platformRequest(InHouseAds.adsUrl);
                } catch (ConnectionNotFoundException ex) {
                   
                    ex.printStackTrace();
                }
              }
            if (mGR.check_touch(x, y,  (int)mGR.TX - mGR.skip.getWidth(), 
                        (int)mGR.TY - mGR.skip.getHeight(), mGR.skip.getWidth(), mGR.skip.getHeight())&&M.GameScreen==17) 
            {
                    
                // Skipping moves straight into the next level's intro (screen 14). After level 10
                // the ad state is cleared but the screen stays on 17.
                if (mGR.mLevel < 10) {//going to next level
                                        
                    if(M.soundOn)
                    mGR.BgSound();
                    mGR.mLevel += 1;
                    mGR.GameReset();
                    M.GameScreen = 14;
                }
                InHouseAds.showAds = false;
                InHouseAds.adsImage = null;
                InHouseAds.adsUrl = null;
                InHouseAds.adsGameID = null;
            }
        }
    }
    public void HandleADDkey(int key, int gamekey)
    {
        // Every gamekey value reaches the same code; only key decides: -6 opens the offer and -7
        // skips.
        switch (gamekey) {
                    case -7:
                        
                    case -6 :
                        
                    default:
                        
                        // -6 opens the ad link and -7, on the ad screen only, skips it the same
                        // way as the touch skip button.
                        if (key == -6) {
                            try {
                                
                                mGR.mid.platformRequest(InHouseAds.adsUrl);
                            } catch (ConnectionNotFoundException ex) {
                                
                                ex.printStackTrace();
                            }
                        }
                        if (key == -7&&M.GameScreen==17)
                        {
                            if (mGR.mLevel < 10) {
                                
                                if(M.soundOn)
                                mGR.BgSound();
                                mGR.mLevel += 1;
                                mGR.GameReset();
                                M.GameScreen = 14;
                            }
                            InHouseAds.showAds = false;
                            InHouseAds.adsImage = null;
                            InHouseAds.adsUrl = null;
                            InHouseAds.adsGameID = null;
                        }   
                        break;
                    
                }
    }
    
    boolean HandleSplash(int event,int x,int y)
    {
       
        return true;
    }
     boolean HandleGameOverOrComp(int event,int x,int y)
    {
        if(event==1)
        {
            mGR.mMenuSel=0;
        // Both popup buttons are hit-tested with the back button's half-size; the 0.05 radius
        // makes the touch almost a point.
        if(CircRectsOverlap(XPos(-0.3f),YPos(-0.6f),mGR.mTexBack.getWidth()/2,mGR.mTexBack.getHeight()/2,x,y,.05f))
        {
            mGR.mMenuSel=1;
        }
        
        /////
        if(CircRectsOverlap(XPos(0.3f),YPos(-0.6f),mGR.mTexBack.getWidth()/2,mGR.mTexBack.getHeight()/2,x,y,.05f))
        {
            mGR.mMenuSel=2;
        }
        }
        if(event==2)
        {
        if(CircRectsOverlap(XPos(-0.3f),YPos(-0.6f),mGR.mTexBack.getWidth()/2,mGR.mTexBack.getHeight()/2,x,y,.05f))
        {
            // The menu button leads to level select with score and game state reset; replay
            // restarts the level intro with score 0.
            M.GameScreen=3; 
            mGR.mScore =0;
            mGR.GameReset();
            mGR.StartCnt = 0;
            
        }
        
        if(CircRectsOverlap(XPos(0.3f),YPos(-0.6f),mGR.mTexBack.getWidth()/2,mGR.mTexBack.getHeight()/2,x,y,.05f))
        {
            if(M.soundOn)
            mGR.BgSound();
            mGR.GameReset();
            mGR.StartCnt = 0;
            mGR.mScore =0;
            M.GameScreen = 14;
        }
        mGR.mMenuSel=0;
        }
        return true;
    }
    boolean HandleHelpOrScore(int event,int x,int y)
    {
        if(event==1)
        {
            mGR.mMenuSel=0;
        
        // Full width and height are passed as half-extents, so the hit area is twice the drawn
        // size in each direction.
        if(CircRectsOverlap(XPos(0.88f),YPos(-0.8f),mGR.mTexBack.getWidth(),mGR.mTexBack.getHeight(),x,y,.05f))
        {
            mGR.mMenuSel=100;
        }
        }
        if(event==2)
        {
        if(CircRectsOverlap(XPos(0.88f),YPos(-0.8f),mGR.mTexBack.getWidth(),mGR.mTexBack.getHeight(),x,y,.05f))
        {
               M.GameScreen=1; 
        }
        mGR.mMenuSel=0;
        }
        return true;
    }
    
    
   
    boolean HandleMenu(int event,int x,int y)
    {
        // Every menu button is tested with the new-game button's size. A press only records the
        // choice, and the release acts on the recorded choice without testing the position again.
        float dx=mGR.mTexNewGame.getWidth()/2;
        float dy=mGR.mTexNewGame.getHeight()/2;
        //
        if(event==1){
        if(CircRectsOverlap(XPos(0.0f),YPos(0.6f),dx,dy,x,y,.05f))
        {
            mGR.mMenuSel=1;
        }
        //
        if(CircRectsOverlap(XPos(0.0f),YPos(0.2f),dx,dy,x,y,.05f))
        {
            mGR.mMenuSel=2;
        }
        if(CircRectsOverlap(XPos(0.0f),YPos(-0.2f),dx,dy,x,y,.05f))
        {
            mGR.mMenuSel=3;
        }
        if(CircRectsOverlap(XPos(0.0f),YPos(-0.6f),dx,dy,x,y,.05f))
        {
            mGR.mMenuSel=4;
        }
        if(CircRectsOverlap(XPos(0.85f),YPos(-0.80f),dx,dy,x,y,.05f))
        {
            mGR.mMenuSel=5;
        }
        }
        //
        if(event==2){
         switch(mGR.mMenuSel)
         {
             case 1:
                 M.GameScreen=3; 
                 break;
              case 2:
                 M.GameScreen=2;
                 break;
              case 3:
                 M.GameScreen=10;
                 break;
              case 4:
                 M.GameScreen=11;
                 break;
               case 5:
                 
                  // The exit entry shows the end ad once. A second selection returns false here
                  // before mMenuSel is cleared.
                  vservMidlet = mGR.mid;
	
        if (isEndInstanceRunning) {
            return false;
        }
        isEndInstanceRunning = true;
        // Hash Table creation
        configHashTable = new Hashtable();
        // For Static AD Related Settings
        configHashTable.put("staticAdOnlyOnFailure", "false");
        // AppZone ID of the API user.
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        // If advertisement is mandatory before mid-roll video starts. If viewMandatory is true then video will start only after the staticAd is viewed.
        configHashTable.put("viewMandatory", "true");
        // Resource name whose path is defined as the resource path on r4e file explorer but without the initial ./
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
        // Supported screen resolution list. Seperated by "|"
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        // If Static Ad to be included in the application at start or end
        configHashTable.put("staticAdPosition", "0");
        // Template to be used for displaying the AD
        configHashTable.put("staticAdTemplate", "staticAd_end.txt");
        // Is Ad to be shown Or Application is not registered
        configHashTable.put("showAds", "true");
        //Instance creation
        VservManager vservManager = new VservManager(vservMidlet, configHashTable);
		
        // method which will show the end ad
       
		vservManager.showAtEnd();
                   break;
             default: 
                  break;
         }
        mGR.mMenuSel=0;
    }
        return true;
    }
    public void HandleMenuKey(int key, int gamekey) {
        switch(gamekey)
	    {
	    // UP and DOWN cycle 1 to 4 with wrap-around, so the keys never reach the exit cross (5).
	    // FIRE opens the chosen screen.
	    case Canvas.UP: 
                //up
                 if(mGR.mMenuSel!=1)
                   mGR.mMenuSel--;
                else
                  mGR.mMenuSel=4;
             break;
	    case Canvas.DOWN:
                 //down
                 if(mGR.mMenuSel!=4)
                   mGR.mMenuSel++;
                 else
                  mGR.mMenuSel=1;
               break;
             case Canvas.FIRE:
                 if(M.soundOn)
                 mGR.ClickSound();
                 switch(mGR.mMenuSel)
                {
                case 1:
                    M.GameScreen=3;
                    mGR.mMenuSel=0;
                    break;
                case 2:
                    M.GameScreen=2;                    
                    break;                 
                case 3:
                    M.GameScreen=10;                    
                    break;
                case 4:
                    M.GameScreen=11;                    
                    break;
                }
                break;
            }
     }
    public void gameoverkey(int key, int gamekey) {
        switch(gamekey)
         {
            // LEFT and RIGHT cycle between 1 (menu) and 2 (replay). FIRE does what the matching
            // touch buttons do.
            case Canvas.LEFT:
                 //left
                 if(mGR.mMenuSel!=1)
                   mGR.mMenuSel--;
                 else
                  mGR.mMenuSel=2;
                  break;
             case Canvas.RIGHT:
                 //right
                 if(mGR.mMenuSel!=2)
                   mGR.mMenuSel++;
                 else
                  mGR.mMenuSel=1;
                  break;
             case Canvas.FIRE:
                 switch(mGR.mMenuSel)
                 {
                    case 1:
                    mGR.mScore = 0;
                    M.GameScreen=3; 
                    mGR.GameReset();
                    mGR.StartCnt = 0;
                    mGR.mMenuSel=0;
                    break;
                case 2:
                    mGR.GameReset();
                    mGR.StartCnt = 0;
                    mGR.mScore = 0;
                    M.GameScreen = 14;
                    break;

                }
                 break;
         }
    }
     public void gamewinkey(int key, int gamekey) {
        switch(gamekey)
      {
        // Three buttons wrap between 1 and 3; 'next' (3) shows the ad screen, and skipping there
        // advances the level.
        case Canvas.LEFT:
                 //left
                 if(mGR.mMenuSel!=1)
                   mGR.mMenuSel--;
                 else
                  mGR.mMenuSel=3;
                  break;
             case Canvas.RIGHT:
                 //right
                 if(mGR.mMenuSel!=3)
                   mGR.mMenuSel++;
                 else
                  mGR.mMenuSel=1;
                  break;
             case Canvas.FIRE:
                 switch(mGR.mMenuSel)
                 {
              case 1:
                    mGR.mScore = 0;
                    M.GameScreen=3; 
                    mGR.mMenuSel=0;
                    break;
              case 2:
                    if(M.soundOn)
                        mGR.BgSound();
                    mGR.GameReset();                  
                    mGR.mScore = 0;
                    M.GameScreen = 14;
                    break;
             case 3:
                 InHouseAds.showAds = true;
                 M.GameScreen = 17;
                    break;    

                }
      }
     }
    boolean HandleGame(int event,int x,int y)
    {
       // Removing M.intY puts the touch in field coordinates so it can be compared with the gun
       // point.
       x1=x;
       y1=y-M.intY;
       x2=mGR.player[mGR.ply].x + M.PlayerGunX[mGR.ply];
       y2=mGR.player[mGR.ply].y + M.PlayerGunY[mGR.ply];
         if(event==1){
        mGR.mMenuSel=0;
        if(CircRectsOverlap(XPos(-0.8f),YPos(-0.8f),mGR.mTexSound[0].getWidth()/2,
        mGR.mTexSound[0].getHeight()/2,x,y,.05f))
        { 
            mGR.mMenuSel=1;
        }
        
        
        /////
        if(CircRectsOverlap(XPos(0.8f),YPos(-0.8f),mGR.mTexSound[0].getWidth()/2,
        mGR.mTexSound[0].getHeight()/2,x,y,.05f))
        {
            mGR.mMenuSel=2;
        }
        
        // Power buttons are tested at x 0 and 0.3 and can be selected only when the score covers
        // their price of 1000 or 2000.
        if(CircRectsOverlap(XPos(0f),YPos(-0.75f),mGR.mImg_Powers_on[0].getWidth()/2,
        mGR.mImg_Powers_on[0].getHeight()/2,x,y,.05f))
        {
            if(mGR.mScore >=1000)
            {
                mGR.touchOnButton = true;
                mGR.mMenuSel=3;
                 }
             System.out.println(" 100000000000000000000000       "+x+"....... "+y);
        } 
         else
         mGR.touchOnButton = false;
        
        if(CircRectsOverlap(XPos(0.3f),YPos(-0.75f),mGR.mImg_Powers_on[0].getWidth()/2,
        mGR.mImg_Powers_on[0].getHeight()/2,x,y,.05f))
        {
            if(mGR.mScore >= 2000)
            {
                mGR.touchOnButton = true;
                mGR.mMenuSel=4;
               
           }
         System.out.println("200000000000000000000000       "+x+"....... "+y);
         }
         else
         mGR.touchOnButton = false;
        }
         
        // clicked lets one release per frame act here. points is re-rolled to 0 or 1, which
        // chooses 100 or 300 for the next non-fatal hit.
        if(event==2&&!mGR.clicked)
        {
            mGR.points= mGR.mRand.nextInt(2);  
       switch (mGR.mMenuSel) {
                case 1:
                     M.soundOn = !M.soundOn;
                     if (M.soundOn)
                            mGR.sound = 0;
                        else
                            mGR.sound = 1;
                        if(M.soundOn)
                        mGR.BgSound();
                        else
                        {
                            try {
                                
                                mGR.Bg.stop(); // stop sound
                            } catch (MediaException ex) {
                                
                                ex.printStackTrace();
                            }
                        } break;

                case 2:
                    M.GameScreen=4;
                    break;

                case 3:
                    // Buying a power deducts its price and enables it for the next shot.
                    // PowerTouchCount restarts so DrawGamePlay can count releases during that
                    // flight.
                    if (mGR.mScore >= 1000) {  //checking pts
                        mGR.Power3On = false;
                        mGR.Power2On = true;
                        mGR.mScore -= 1000;
                        mGR.PowerTouchCount = 0;  // for multitouch wait
                        mGR.touchOnButton = true;
                        mGR.PowerTouched = true;
                        if (M.soundOn) {
                            mGR.BlastSound();
                        }
                    }
                    break;

                case 4:
                    if (mGR.mScore >= 2000) {  //checking pts

                        mGR.Power2On = false;
                        mGR.Power3On = true;
                        mGR.mScore -= 2000;
                        mGR.PowerTouchCount = 0;  // for multitouch wait
                        mGR.touchOnButton = true;
                        mGR.PowerTouched = true;
                        if (M.soundOn) {
                            mGR.BlastSound();
                        }
                    }

                    break;
            }
       mGR.mMenuSel=0;
       mGR.clicked=true;
        }
       
        if(!mGR.touchOnButton)
       { 
        // Aiming input counts only below the top pixel row (y > 0) and only once per frame:
        // Powerclicked is set after any event here and cleared each frame by DrawGamePlay while no
        // shot is in flight.
        if(y>0)
        {
        if(!mGR.Powerclicked){
        switch(event)
        {
            case 1:
                CalulatePath(x1, y1,x2,y2);
                break;
            case 2:
                if((mGR.Power2On ||mGR.Power3On)&&isPlyrThrough)
                    mGR.PowerTouchCount++; // multitouch wait
                // A release throws only if aiming has started (StartCnt > 0) and no ball is in
                // flight. mSpeed is the drag length over 20, and a drag under 20 pixels gives 0,
                // which leaves the ball without gravity.
                if(!mGR.isOppChance&&mGR.StartCnt>0)
                {
                 mGR.isPahadIntersect=false;
                 int dist = (int) Math.sqrt((x1 - x2)*(x1 - x2) + (y1 - y2)*(y1 - y2));
                 mGR.mSpeed = dist/20;
                 
                 mGR.isOppChance=true;
                 ballThrought(x1,y1,x2,y2);
                 mGR.StartCnt = 5;
                 mGR.blastCount = 0;
                 mGR.player[mGR.ply].isAiming = false;
                 mGR.PathDis=0;
                }
                 mGR.mMenuSel=0;
                 break;
            case 3:
                // Dragging over the sound or pause button does not aim.
                if(!CircRectsOverlap(XPos(-0.8f),YPos(-0.8f),mGR.mTexSound[0].getWidth()/2,
                mGR.mTexSound[0].getHeight()/2,x,y,.05f)&&!CircRectsOverlap(XPos(0.8f),YPos(-0.8f)
                ,mGR.mTexSound[0].getWidth()/2, mGR.mTexSound[0].getHeight()/2,x,y,.05f))
                {
                mGR.StartCnt=10;
                isPlyrThrough=true;
                if(mGR.Pangle>=40&&mGR.Pangle<=90)
                {
                    // The drag angle is folded into Pangle: a positive angle a becomes |a - 180|
                    // and a negative one -(a + 180), and the clamp below keeps 40 to 90. A result
                    // of 135 becomes 45; 30 becomes 150 and is clamped to 90.
                    mGR.Pangle = (float)TrigMath.atan2(x1-x2, y1-y2); 
                    mGR.Pangle=(float)Math.toDegrees(mGR.Pangle) ;
                    if(mGR.Pangle>=0)
                    mGR.Pangle=Math.abs(mGR.Pangle-180f);
                    else
                    mGR.Pangle=(mGR.Pangle+180f)*-1;
                }
                mGR.player[mGR.ply].isAiming = true;
                if(M.GameScreen!=4) 
                    CalulatePath(x1, y1,x2,y2);
                 
               }
        break;
		    }
        mGR.Powerclicked=true;
        }
        
        } else mGR.PathDis=0;
       }    
      // Whatever the event, Pangle leaves this method within 40 to 90.
      if(mGR.Pangle<=40)
         mGR.Pangle=40;
       if(mGR.Pangle>=90)
         mGR.Pangle=90;
        return true;
    }
    void DrawPause(Graphics gl)
    {
        Cnt++;
        if(Cnt%8==0)
        {
         Cnt1++;      
        }
        if(Cnt1%8==0) mGR.Count4all++;
        drawImg(gl,mGR.Img_Popup,0,0);
        drawImg(gl,mGR.Img_Pause,0,-0.15f);
        // Menu and continue buttons at x -0.3 and 0.3, y -0.55; the selected one (1 or 2) is drawn
        // at full size.
        drawImgScale(gl,mGR.Img_MenuBtn,0.8f,-0.3f,-0.55f);
        drawImgScale(gl,mGR.Img_CntBtn,0.8f,0.3f,-0.55f);
        
        if(mGR.mMenuSel==1)
          drawImg(gl,mGR.Img_MenuBtn,-0.3f,-0.55f);
        else if(mGR.mMenuSel==2)
          drawImg(gl,mGR.Img_CntBtn,.3f,-0.55f);
        
    }
    public void gamepausekey(int key, int gamekey) {
        switch(gamekey)
         {
             case Canvas.LEFT:
                 //left
                 if(mGR.mMenuSel!=1)
                   mGR.mMenuSel--;
                 else
                  mGR.mMenuSel=2;
                  break;
             case Canvas.RIGHT:
                 //right
                 if(mGR.mMenuSel!=2)
                   mGR.mMenuSel++;
                 else
                  mGR.mMenuSel=1;
                  break;
             case Canvas.FIRE:
                 mGR.ClickSound();
                 switch(mGR.mMenuSel)
                 {
                    case 1:
                    M.GameScreen=3; 
                    mGR.mMenuSel=1;
                    break;
                case 2:
                    // Continue reapplies the sound setting before play resumes, because the pause
                    // screen stopped the music.
                    if(M.soundOn)
                            mGR.sound = 0;
                        else
                            mGR.sound = 1;
                        if(M.soundOn)
                        mGR.BgSound();
                        else
                        {
                            try {
                                
                                mGR.Bg.stop(); // stop sound
                            } catch (MediaException ex) {                                
                                ex.printStackTrace();
                            }
                        }
                       M.GameScreen = 7;
                       mGR.mMenuSel=0;
                    break;
                 }
                 break;
         }
    }
    boolean HandlePause(int event,int x,int y)
    {
       if(event==1)
        {
            
            mGR.mMenuSel=0;
        
        // A press highlights a button and the release acts on that highlight, not on where the
        // finger was lifted.
        if(CircRectsOverlap(XPos(-0.3f),YPos(-0.55f),mGR.Img_MenuBtn.getWidth()/2,mGR.Img_MenuBtn.getHeight()/2,x,y,.05f))
        {
            mGR.mMenuSel=1; 
        }
         if(CircRectsOverlap(XPos(0.3f),YPos(-0.55f),mGR.Img_CntBtn.getWidth()/2,mGR.Img_CntBtn.getHeight()/2,x,y,.05f))
        {
            mGR.mMenuSel=2;
        }
        
        }
        if(event==2)
        {
          
       if(mGR.mMenuSel==1)
        {
            
               M.GameScreen=3; 
        }
         if(mGR.mMenuSel==2)
        {
             if (M.soundOn) {
                            mGR.sound = 0;
                        } else
                            mGR.sound = 1;
                        if (M.soundOn) {
                            mGR.BgSound();
                        } else {
                            try {
                                
                                mGR.Bg.stop(); // stop sound
                            } catch (MediaException ex) {                                
                                ex.printStackTrace();
                            }
                        }
                
                        M.GameScreen = 7;
        }
       mGR.mMenuSel=0;
        
        }
        return true;
    }
    boolean HandleAbouus(int event,int x,int y)
    { 
        return true;
    }
    
   public void UpdateDB() 
   {
        // Writes the score only when it beats the stored best. The unlock record becomes mLevel +
        // 1 when that is higher: winning level 3 with 3 stored writes 4.
        if (mGR.mScore > mGR.db.READ_Score()) {

            mGR.db.Updat_Score(mGR.mScore + "");
          
        }
        templevel = mGR.mLevel;
        templevel++;
         if (templevel > mGR.db.READ_LEVEL()) {        
            mGR.db.Updat_Level(templevel+ "");
         
        }
        mGR.UnlockNo=mGR.db.READ_LEVEL();
    }
	private float check_anglepoints(float x1, float y1, float x2, float y2)
	{
		// Angle of point 1 seen from point 2, with the y difference first, as atan2 expects.
		return (float) TrigMath.atan2(y1 - y2, x1 - x2);
	} 

    boolean HandleAbtUs(int event,int x,int y)
    {
        return true;
    }
    boolean HandleLevelComplete(int event,int x,int y)
    {
       
        if(event==1)
        {
            mGR.mMenuSel=0;
        
        // Menu, replay and next sit at x -0.3, 0 and 0.3; their heights all come from the menu
        // button image.
        if(CircRectsOverlap(XPos(-0.3f),YPos(-0.6f),mGR.Img_MenuBtn.getWidth()/2,mGR.Img_MenuBtn.getHeight()/2,x,y,.05f))
        {
            mGR.mMenuSel=1; 
        }
        if(CircRectsOverlap(XPos(0.0f),YPos(-0.6f),mGR.Img_ReplayBtn.getWidth()/2,mGR.Img_MenuBtn.getHeight()/2,x,y,.05f))
        {   
            mGR.mMenuSel=2;
        }
        if(CircRectsOverlap(XPos(0.3f),YPos(-0.6f),mGR.Img_NextBtn.getWidth()/2,mGR.Img_MenuBtn.getHeight()/2,x,y,.05f))
        {
            mGR.mMenuSel=3;
        }
        
        
        }
        if(event==2)
        {
         switch(mGR.mMenuSel)
         {
             case 1:
                 M.GameScreen=3; 
                 break;
             case 2:
                 // Replay restarts the same level's intro with score 0, and next shows the ad
                 // screen.
                 if(M.soundOn)
                 mGR.BgSound();
                 mGR.GameReset();                  
                 mGR.mScore = 0;
                 M.GameScreen = 14;
                  break;
             case 3:
                  InHouseAds.showAds = true;
                  M.GameScreen = 17;
                 break;
         }
        mGR.mMenuSel=0;
        }
        
        return true;
    }
    boolean HandleGameOver(int event,int x,int y)
    {
        return true;
    }
    void DrawLevel(Graphics gl)
    {
        drawImg(gl,mGR.mTexMenuBg,0,0);
        
       
        float dx=0.46f;
        float x=-0.7f;
        int Lev=mGR.db.READ_LEVEL();
        // Levels 1 to 4 form the top row at x -0.7, -0.24, 0.22 and 0.68. A level is open when the
        // stored value is above its index, and the highlighted one is redrawn at 1.2 scale.
        for(int i=0;i<4;++i)
        {
            if(Lev>i)
            {
            drawImg(gl,mGR.mTexUnLock,x+(i%4)*dx,0.55f);
            Draw_number(gl,i+1,XPos(x+(i%4)*dx),YPos(0.55f));
            if(LevSel==i)
            {
            drawImgScale(gl,mGR.mTexUnLock,1.2f,x+(LevSel%4)*dx,0.55f);
            Draw_number(gl,i+1,XPos(x+(i%4)*dx),YPos(0.55f));
            }
            }
            else
            drawImg(gl,mGR.mTexLock,x+(i%4)*dx,0.55f);
            
        }
        // Levels 5 to 10 form two rows of three at x -0.5 + (i % 3) * 0.46 and y 0 and -0.55.
        // Two-digit numbers shift left by 0.045 so "10" stays centred. LevSel i + 4 matches entry
        // i, and (LevSel - 1) % 3 equals i % 3.
        for(int i=0;i<6;++i)
        {
            float x1=-0.5f;
            if(Lev>=(i+5))
            {
            drawImg(gl,mGR.mTexUnLock,x1+(i%3)*dx,(i<3)?(0):(-0.55f));
            if(i+5>9){
            Draw_number(gl,i+5,XPos(x1-0.045f+(i%3)*dx),YPos((i<3)?(0):(-0.55f)));
             }
            else
            {
            Draw_number(gl,i+5,XPos(x1+(i%3)*dx),YPos((i<3)?(0):(-0.55f)));
            }
            if(LevSel==(i+4))
            {
            drawImgScale(gl,mGR.mTexUnLock,1.2f,x1+((LevSel-1)%3)*dx,(i<3)?(0):(-0.55f));
             if(i+5>9){
            Draw_number(gl,i+5,XPos(x1-0.045f+(i%3)*dx),YPos((i<3)?(0):(-0.55f)));
             }
           else
            {
            Draw_number(gl,i+5,XPos(x1+0.01f+(i%3)*dx),YPos((i<3)?(0):(-0.55f)));
            }
            }
            }
            else
            drawImg(gl,mGR.mTexLock,x1+(i%3)*dx,(i<3)?(0):(-0.55f));
        }
         DrawBackBtn(gl);
    }
    
    boolean HandleLevel(int event,int x,int y)
    {
       //Level handler
        int Lev=mGR.db.READ_LEVEL();
        
        
        float dx=0.46f;
        if(event==1)// press
        {
            mGR.mMenuSel=0;
        if(CircRectsOverlap(XPos(0.88f),YPos(-0.8f),mGR.mTexBack.getWidth(),mGR.mTexBack.getHeight(),x,y,.05f))
        {
            mGR.mMenuSel=100;
        }
        // Top-row buttons highlight on press even when locked; only the release checks the unlock
        // record.
        for(int i=0;i<4;++i)
        {
            if(CircRectsOverlap(XPos(-0.7f+(i%4)*dx),YPos(0.55f),mGR.mTexUnLock.getWidth()/2,mGR.mTexUnLock.getHeight()/2,x,y,.05f))
            {
            mGR.mMenuSel=i+1;
            LevSel=i;
            }
            
        }
        for(int i=0;i<6;++i)
        {
            
            if(Lev>=(i+5))
            {
            if(CircRectsOverlap(XPos(-0.5f+(i%3)*dx),YPos((i<3)?(0):(-0.55f)),mGR.mTexUnLock.getWidth()/2,mGR.mTexUnLock.getHeight()/2,x,y,.05f))
            {
            mGR.mMenuSel=i+5;
            LevSel=i+4;
            }
            }
            
            
        }
        }
        if(event==2)// release
        {   
        if(CircRectsOverlap(XPos(0.88f),YPos(-0.8f),mGR.mTexBack.getWidth(),mGR.mTexBack.getHeight(),x,y,.05f))
        {
            M.GameScreen=1; 
        }
        for(int i=0;i<4;++i)
        {
            // Releasing on an open level starts it: score cleared, level intro (14), and a pan
            // toward the opponents at M.Normalspeed.
            if(CircRectsOverlap(XPos(-0.7f+(i%4)*dx),YPos(0.55f),mGR.mTexUnLock.getWidth()/2,mGR.mTexUnLock.getHeight()/2,x,y,.05f))
            {   
                if(Lev>=(i+1))
                {
                mGR.mLevel=(i+1);
                mGR.GameReset();                  
                mGR.mScore = 0;
                M.GameScreen = 14;
                if(M.soundOn)
                mGR.BgSound();
                mGR.vx1 = -M.Normalspeed;
                }
            }
        }
        for(int i=0;i<6;++i)
        {
            if(CircRectsOverlap(XPos(-0.5f+(i%3)*dx),YPos((i<3)?(0):(-0.55f)),mGR.mTexUnLock.getWidth()/2,mGR.mTexUnLock.getHeight()/2,x,y,.05f))
            {
                if(Lev>=(i+5))
                {
                mGR.mLevel=(i+5);
                mGR.GameReset();                  
                mGR.mScore = 0;
                M.GameScreen = 14;
                if(M.soundOn)
                mGR.BgSound();
                mGR.vx1 = -M.Normalspeed;
                }
            }
        }
        mGR.mMenuSel=0;
        LevSel=100;
        }
        return true;
    }
    public void HandleLevelKey(int key, int gamekey) {
        switch(gamekey)
	    {
              // LevSel runs 0 to 9. LEFT and RIGHT wrap, UP and DOWN move by 2 and stop at the
              // ends, and FIRE starts the level only if mGR.UnlockNo reaches LevSel + 1.
              case Canvas.UP:
                 //up
                 if(LevSel!=0&&LevSel!=1)
                   LevSel-=2;
                 break;
             case Canvas.LEFT:
                 //left
                 if(LevSel!=0)
                   LevSel--;
                 else
                  LevSel=9;
                  break;
             case Canvas.RIGHT:
                 //right
                 if(LevSel!=9)
                   LevSel++;
                 else
                  LevSel=0;
                  break;
             case Canvas.DOWN:
                 //down
                 if(LevSel!=8&&LevSel!=9)
                   LevSel+=2;
                 
                  break;
             case Canvas.FIRE:
                 if(mGR.UnlockNo>=LevSel+1){
                mGR.mLevel=LevSel+1;
                 mGR.GameReset();
                 mGR.mScore = 0;
                 M.GameScreen = 14;
                 mGR.vx1 = -M.Normalspeed;
                 }
                 break;
             }
    }
    /**
     * Keys 4 and 6 buy powers 2 and 3 as the touch buttons do, and while PowerTouched is set a
     * repeat does not charge again.
     */
    public void HandleGamekey2(int key, int gamekey) {
        if(!mGR.clicked)
        {
            mGR.points= mGR.mRand.nextInt(2);
            switch (key) {
                case Canvas.KEY_NUM4:
                    if(mGR.mScore >= 1000) 
                    {  //checking pts
                         mGR.Power3On=false;
                         mGR.Power2On=true;
                        if(!mGR.PowerTouched)
                            mGR.mScore= mGR.mScore - 1000;
                         mGR.PowerTouchCount=0;  // for multitouch wait
                          mGR.touchOnButton = true;
                          mGR.PowerTouched = true; 
                           if(M.soundOn)
                                mGR.BlastSound();
                    }
                    break;
                case Canvas.KEY_NUM6:
                    if(mGR.mScore >= 2000) 
                        {  //checking pts

                        mGR.Power2On=false;
                        mGR.Power3On=true;
                            if(!mGR.PowerTouched)
                             mGR.mScore = mGR.mScore - 2000;
                             mGR.PowerTouchCount=0;  // for multitouch wait
                             mGR.touchOnButton = true;
                             mGR.PowerTouched = true;
                             if(M.soundOn)
                                mGR.BlastSound();
                    }
                    break;
                default: mGR.touchOnButton = false;
                    break;
                    
            }
            mGR.mMenuSel=0;
            mGR.clicked=true;
        }
        // Every direction key stops the angle change that HandleGamekey1 started.
        switch(gamekey)
	    {
		    case Canvas.LEFT:
                        mGR.mUP=false;
                        mGR.mDown=false;
                 
                        break;
            case Canvas.UP:  
                mGR.mUP=false;
                mGR.mDown=false;
                break;
	    case Canvas.RIGHT:
                mGR.mUP=false;
                mGR.mDown=false;
                        
                    break;
	    case Canvas.DOWN:
                mGR.mUP=false;
                mGR.mDown=false;
               
                break;
            case Canvas.FIRE:
                mGR.mUP=false;
                mGR.mDown=false;                   
                // FIRE throws with the charged mpower and the current Pangle only when mpower is
                // above 1 and no ball is in flight, then empties the gauge.
                if(!mGR.Powerclicked)
                    {
                if((mGR.Power2On ||mGR.Power3On)&&isPlyrThrough)
                    mGR.PowerTouchCount++; // multitouch wait
                  if(mGR.mpower>1&&!mGR.isOppChance)
                   {
                    mGR.isPahadIntersect=false;
                    mGR.isOppChance=true;
                    isPlyrThrough=true;
                    mGR.objno = mGR.mRand.nextInt(mGR.Img_Bomb.length);
                    ballThroughtKey1(mGR.Pangle,mGR.mpower);
                    mGR.mpower=0;
                    mGR.StartCnt = 5;
		    }
                        mGR.Powerclicked=true;
                    }
                break;
  	    }
        }
   
    
    public void HandleGamekey1(int key, int gamekey) {
       
        switch(gamekey)
	    {
		    case Canvas.LEFT:
                        mGR.mDown=false;
                        mGR.mUP=false;
                        break;
		   case Canvas.UP:
                 // UP and DOWN move the key cursor by 2 pixels and, when no ball is in flight,
                 // start changing the angle each frame and mark aiming with StartCnt 10.
                 y+=2;
               
                   if(!mGR.isOppChance){
                       mGR.StartCnt=10;
                        mGR.mUP=true;
                        mGR.mDown=false;
                   }
                        break;
	    case Canvas.RIGHT:
                mGR.mDown=false;
                mGR.mUP=false;
                        break;
	    case Canvas.DOWN:
                y-=2;
                if(!mGR.isOppChance){
                    mGR.StartCnt=10;
                    mGR.mDown=true;
                    mGR.mUP=false;
                }
                        break;
            case Canvas.FIRE:
                mGR.mDown=false;
                mGR.mUP=false;
                // Each FIRE charges the gauge: the first press gives 4, later presses add 1 up to
                // 30 (4, 5, 6 after three presses). A press while a ball is in flight empties it.
                if(!mGR.isOppChance){
                if(mGR.mpower==0)
                    {
                    mGR.mpower=4;
                    }
                else if(mGR.mpower!=30)
                    mGR.mpower++;    
                    } else mGR.mpower=0; 
                
                        break;
  	    }
        }
    public void HandleGamekey(int key, int gamekey) {
        // Empties the gauge, then uses the key cursor (x, y) as the touch point; keys 4 and 6
        // preselect a power button when affordable.
        mGR.mpower=0;
        x1=x;
       y1=y-M.intY;
       x2=mGR.player[mGR.ply].x + M.PlayerGunX[mGR.ply];
       y2=mGR.player[mGR.ply].y + M.PlayerGunY[mGR.ply];
       switch (key) {
            case Canvas.KEY_NUM4:
                if(mGR.mScore >=1000)
            {
                mGR.touchOnButton = true;
                mGR.mMenuSel=3;
                 }
                break;
            case Canvas.KEY_NUM6:
                if(mGR.mScore >= 2000)
            {
                mGR.touchOnButton = true;
                mGR.mMenuSel=4;
               
           }
                break;
            default: 
                mGR.touchOnButton = false;
                break;
        }
        switch(gamekey)
	    {
		   // UP, DOWN and FIRE all mark the player as aiming and refresh the dotted preview from
		   // the cursor; FIRE also marks the coming ball as the player's.
		   case Canvas.UP:
                        mGR.player[mGR.ply].isAiming=true;
                        CalulatePath( x1,  y1, x2, y2);
                        break;
	    case Canvas.DOWN:
                mGR.player[mGR.ply].isAiming=true;
                CalulatePath( x1,  y1, x2, y2);
               
                        break;
            case Canvas.FIRE:
                mGR.player[mGR.ply].isAiming=true;
                CalulatePath( x1,  y1, x2, y2);
                isPlyrThrough=true;
                        break;
  	    }
        }
    
    
   

boolean intersectCircleRect(int centerX,
            int centerY,
            int radius,
            int RectX,
            int RectY,
            int RectDX,
            int RectDY) {

         // The rectangle is given by its top-left corner and size, and the test is per axis (a box
         // grown by the radius). Centre (15, 5), radius 2 and rect (0, 0, 10, 10) give |15 - 5| =
         // 10 <= 5 + 2 = 7, which is false.
         if ((abs((centerX) - (RectX + RectDX / 2))) <= (RectDX / 2 + radius) && (abs((centerY) - (RectY + RectDY / 2))) <= (RectDY / 2 + radius)) {
                return true;
            }
        return false;
    }

    int abs(int x) {
        return x > 0 ? x : -x;
    }

    boolean cirInrSect(int x1, int y1, int r1, int x2, int y2, int r2) {


        // Uses the integer square root, so distances are rounded down before the comparison.
        int d = sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
        if (d < r1 + r2) {
            return true;
        }

        return false;
    }

    int sqrt(int x) {
        // Gives the whole-number floor square root for 3 and up (10 gives 3, 16 gives 4); every
        // input below 3, 0 included, gives 1.
        if (x < 3) {
            return 1;
        }
        for (int i = 2; i <= (x / 2 + 1); i++) {
            if (x == i * i) {
                return i;
            }
            if (x < i * i) {
                return (i - 1);
            }
        }
        return x;
    }
    boolean CircRectsOverlap(float CRX, float CRY, float CRDX, float CRDY, float centerX, float centerY, float radius) {
        // CRX/CRY is the rectangle's centre and CRDX/CRDY its half-extents. Handlers pass a 0.05
        // radius, so a touch counts only inside the box.
        if ((Math.abs(centerX - (CRX)) <= (CRDX + radius)) && (Math.abs(centerY - (CRY)) <= (CRDY + radius))) {
            return true;
        }

        return false;
    }
    public boolean randomBoolean() {
        Random rand = new Random();
        // The remainder is -1, 0 or 1 and its absolute value 0 or 1, so each result is equally
        // likely; a new Random is made on every call.
        int r = Math.abs(rand.nextInt() % 2);
        if (r < 1) {
        return false;
        }
        return true;      
  }
   
   int XPos(float x)
    {        
       return (int)((1+x)*mGR.TX/2);
    }
   int YPos(float y)
    {
         return (int)((1-y)*mGR.TY/2);
    }
   boolean Rect2RectIntersection
 (float ax,float ay,float adx,float ady,float bx,float by,float bdx,float bdy)
 {
     // Strict comparisons: boxes that only share an edge do not count as intersecting.
     if( (ax+adx>bx) && (ay+ady>by) && (bx+bdx>ax) && (by+bdy>ay) )
         return true;
    return false;
 }
   //
   boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2, double r2) {

        // Overlap only when the centre distance is below the sum of the radii; circles that just
        // touch give false.
        float bVectMag = (float) Math.sqrt((cx1 - cx2) * (cx1 - cx2) + (cy1 - cy2) * (cy1 - cy2));

        if (bVectMag < r1 + r2) {
            return true;
        }
        return false;
    }
   //
  boolean intersectCircleRect(float centerX,
            float centerY,
            float radius,
            float RectX,
            float RectY,
            float RectDX,
            float RectDY) {
         // Float version of the int test above: the rectangle is given by its top-left corner and
         // size, with a per-axis test.
         if ((Math.abs((centerX) - (RectX + RectDX / 2.0f))) <= (RectDX / 2.0f + radius) &&
                (Math.abs((centerY) - (RectY + RectDY / 2.0f))) <= (RectDY / 2.0f + radius)) {
                return true;
            }
        return false;
    }

    
    void drawNumberSmall(Graphics gl,int no,float x,float y)
    {
        float dx=mGR.mTex_Font1[0].getWidth();
        String strs=""+no;
        for(int i=0;i<strs.length();++i)
        {
            // Each digit character indexes mTex_Font1 (char minus 48). Other characters, such as a
            // minus sign, are skipped but still take up a slot. x is in pixels and y normalized,
            // so 250 draws three glyphs at x, x + w and x + 2w.
            int k=strs.charAt(i)-48;
            if(k>=0&&k<mGR.mTex_Font1.length)
                gl.drawImage(mGR.mTex_Font1[k],(int)(x+i*dx),YPos(y), Graphics.HCENTER|Graphics.VCENTER);
        }
    }
    
    
    void Draw_number(Graphics g,int no,int x1,int y) {
        String strs=""+no;
        for(int i=0;i<strs.length();++i)
        {
            int k=strs.charAt(i);
            // Img_Font is a strip of ten digit glyphs. Digit d is cut from column d * width / 10,
            // and character i is placed at x1 + i * (width - 5) / 10. For a 200-pixel strip the
            // glyphs are 20 wide and the second digit sits 19 pixels right.
            g.drawRegion(mGR.Img_Font, (k - 48) * mGR.Img_Font.getWidth() / 10, 0, (mGR.Img_Font.getWidth() / 10),
            mGR.Img_Font.getHeight(), Sprite.TRANS_NONE, x1 + i * (mGR.Img_Font.getWidth() - 5) / 10,y, Graphics.HCENTER|Graphics.VCENTER);
        }
    }
   public void DrawImage(Graphics g,Image img, float x, float Y) {
        // Top-left anchored placement in pixels, used by DrawBg.
        g.drawImage(img, (int) x, (int) Y, 0);
    }
   float getWidth(float width)
   {
       // Returns its argument unchanged; sizes pass through so callers can scale them at one
       // point.
       return width;
   }
    float getHeight(float Height)
   {
       return Height;
   }
    
    
    public Image rotateImage(Image src, float angle) {
		int sw = src.getWidth();
		int sh = src.getHeight();
		int[] srcData = new int[sw * sh]; 
		src.getRGB(srcData, 0, sw, 0, 0, sw, sh);
		int[] dstData = new int[sw * sh];

		// Builds an image of the same size by reverse mapping: for each destination pixel it finds
		// the source pixel with sine and cosine in 8-bit fixed point (times 256, shifted back by
		// 8). At 90 degrees isa is 256 and ica 0, so destination (mx, my) reads source (my, -mx).
		double  rads = angle * Math.PI / 180.0;  
		float sa = (float) Math.sin(rads), ca = (float) Math.cos(rads);
		int isa = (int) (256 * sa), ica = (int) (256 * ca);
		int mx, my, srcx, srcy;
		my = -(sh >> 1);
		for (int i = 0; i < sh; i++) {
			mx = -(sw >> 1);
			for (int j = 0; j < sw; j++) {

				srcx = (mx * ica + my * isa) >> 8;
				srcy = (-mx * isa + my * ica) >> 8;
				srcx += (sw >> 1);
				srcy += (sh >> 1);
				// Source positions outside the image are clamped to the nearest edge pixel, so
				// uncovered corners repeat border pixels and anything rotated outside the original
				// box is cut off.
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
		// true keeps the alpha channel, so transparent source pixels stay transparent after
		// rotation.
		return Image.createRGBImage(dstData, sw, sh, true);
	}
    
}
