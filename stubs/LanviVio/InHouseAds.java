/*
 * Stand-in for the in-house ad service between levels, which is not rebuilt here. While an ad is
 * asked for it holds a plain one: a blank image, a game id and a URL on this machine.
 */
package LanviVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class InHouseAds {

    static boolean showAds;
    static Image adsImage;
    static String adsUrl;
    static String adsGameID;

    /** Paints a plain backdrop of w x h, making the ad first when none is held. */
    static void showAds(Graphics g, int w, int h) {
        if (showAds && adsImage == null) {
            adsImage = Image.createImage(w / 2, h / 2);
            adsGameID = "local";
            adsUrl = "http://localhost/";
        }
        g.setColor(0x404040);
        g.fillRect(0, 0, w, h);
    }
}
