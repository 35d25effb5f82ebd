/*
 * Stand-in for the J2ME Display (obfuscated name a): shows the current screen, an Android View, as the
 * MIDlet's content.
 */
package javax.microedition.lcdui;

import android.view.View;

import javax.microedition.midlet.MIDlet;

public class a {
	private final MIDlet midlet;

	private a(MIDlet midlet) {
		this.midlet = midlet;
	}

	/** getDisplay */
	public static a a(MIDlet midlet) {
		return new a(midlet);
	}

	/** setCurrent */
	public void a(View screen) {
		if (screen.getParent() == null)
			midlet.setContentView(screen);
		screen.setFocusableInTouchMode(true);
		screen.requestFocus();
	}
}
