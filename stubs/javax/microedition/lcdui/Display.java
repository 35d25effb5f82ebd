/*
 * Stand-in for the J2ME Display: shows the current screen, an Android View, as the MIDlet's content.
 */
package javax.microedition.lcdui;

import android.view.View;

import javax.microedition.midlet.MIDlet;

public class Display {
	private final MIDlet midlet;

	private Display(MIDlet midlet) {
		this.midlet = midlet;
	}

	public static Display getDisplay(MIDlet midlet) {
		return new Display(midlet);
	}

	public void setCurrent(View screen) {
		if (screen.getParent() == null)
			midlet.setContentView(screen);
		screen.setFocusableInTouchMode(true);
		screen.requestFocus();
	}
}
