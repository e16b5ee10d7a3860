/*
 * Stand-in for the end-of-application ad SDK, which is not rebuilt here. It shows no ad and ends
 * the application as the SDK's end flow does.
 */
package LanviVio;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    private final MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
