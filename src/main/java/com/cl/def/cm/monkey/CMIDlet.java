/*
 * Starts the app as a MIDlet and publishes the instance in static fields for the rest of the code.
 * onCreate registers it with the billing package. startApp creates one CGame the first time it
 * runs and shows it. destroyApp clears both statics.
 */
package com.cl.def.cm.monkey;

import android.os.Bundle;
import android.os.Handler;

import cn.telvebex.gamecommunity.api.ApiFacade;

import com.app.game.CGame;

import javax.microedition.midlet.MIDlet;

public class CMIDlet extends MIDlet {
	public static CMIDlet midlet;
	public static CGame display;
    
    public CMIDlet() {
        super();
        midlet = this;
        
        context = this;
    }

    public static void initCommunitySDK() {
        ApiFacade.startWithParams(midlet, "", "", "", "", "");
    }

	public void destroyApp(boolean unconditional) {
		midlet.notifyDestroyed();
		midlet = null;
		display = null;
	}

	static Handler handler = new Handler();

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GameData.purchase later passes this same midlet to the billing package.
        cn.telvebex.gamebilling.b.a.a(this);
    }

	public void pauseApp() {
	}
	
	public void startApp() {
		// The CGame is created only once, so later calls to startApp show the existing instance
		// again.
		if(display == null)
			display = new CGame();
		javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(display);
	}

}
