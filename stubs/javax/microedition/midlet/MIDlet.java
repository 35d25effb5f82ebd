/*
 * Stand-in for the J2ME MIDlet on Android (the phone's J2ME layer is not available): an Activity that drives
 * startApp / pauseApp / destroyApp through its own life cycle.
 */
package javax.microedition.midlet;

import android.app.Activity;
import android.content.Context;

public abstract class MIDlet extends Activity {
	/** The running MIDlet's context; the layer reads its storage and assets through it. */
	public static Context context;
	private boolean destroyed;

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	public void notifyDestroyed() {
		destroyed = true;
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startApp();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseApp();
	}

	@Override
	protected void onDestroy() {
		if (!destroyed)
			destroyApp(true);
		super.onDestroy();
	}
}
