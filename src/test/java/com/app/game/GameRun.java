package com.app.game;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;

import com.cl.def.cm.monkey.CMIDlet;

import java.time.Duration;

import javax.microedition.lcdui.Graphics;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stub.server.CommunityServer;

// Starts the program from CMIDlet, with the community server's stand-in on loopback, and drives its frames and keys.
public abstract class GameRun {
	ActivityController<CMIDlet> app;

	@Before
	public void start() {
		SceneManager.state = SceneManager.NONE;
		startServer();
		app = Robolectric.buildActivity(CMIDlet.class).setup();
	}

	// Starts the community server's stand-in on 18765, waiting while another test run on this machine holds the port.
	public static void startServer() {
		for (long end = System.currentTimeMillis() + 120000;;) {
			try {
				CommunityServer.start(18765);
				return;
			} catch (IllegalStateException busy) {
				if (System.currentTimeMillis() > end)
					throw busy;
				java.util.concurrent.locks.LockSupport.parkNanos(200000000L);
			}
		}
	}

	@After
	public void stop() {
		if (CMIDlet.midlet != null)
			app.pause().stop().destroy();
		CommunityServer.stop();
	}

	static void frames(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70L * n));
	}

	static void key(int code) {
		CMIDlet.display.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		CMIDlet.display.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	// Chooses the row-th item of the menu or shop shown.
	static void choose(int row) {
		for (int i = 0; i < row; i++)
			key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
	}

	static Bitmap draw() {
		Bitmap bitmap = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		CMIDlet.display.layout(0, 0, 480, 320);
		CMIDlet.display.draw(new Canvas(bitmap));
		return bitmap;
	}
}
