package cn.telvebex.gamecommunity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api.LoginManager;
import cn.telvebex.gamecommunity.callback.IconCallback;

import com.app.game.GameRun;
import com.cl.def.cm.monkey.CMIDlet;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stub.server.CommunityServer;

// Starts the community server's stand-in and the program from CMIDlet (run with com.app.game.J2meRunner),
// and waits for what the SDK does in the background.
public abstract class SdkRun {
	protected ActivityController<CMIDlet> app;

	@Before
	public void startProgram() {
		GameRun.startServer();
		// a new start: CommunitySdk.init skips a repeat of its values within 10 s, which would keep the last test's SDK
		CommunitySdk.stateValues.clear();
		CommunityActivity.viewCache.clear(); // a new start has built no community page yet
		app = Robolectric.buildActivity(CMIDlet.class).setup();
		settle();
	}

	@After
	public void stopProgram() {
		settle(); // replies still on their way reach this test, not the next one
		if (CMIDlet.midlet != null)
			app.pause().stop().destroy();
		CommunityServer.stop();
	}

	// Runs the main looper until cond holds (or 15 s pass), letting the HTTP worker deliver replies.
	protected static boolean waitFor(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 15000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean())
				return true;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return false;
			}
		} while (System.currentTimeMillis() < end);
		return false;
	}

	// Lets pending requests finish.
	protected static void settle() {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	protected static LoginManager session() {
		return CommunitySdk.getInstance().getSession();
	}

	// Logs in with an account and password as the login screen does.
	protected static void login(String account, String password) {
		final String[] failed = new String[1];
		session().loginWithAccount(account, password, null, false, new IconCallback() {
			public void onSuccess(Object result) {
			}

			public void onFailure(String error) {
				failed[0] = error;
			}
		});
		assertTrue("login " + account, waitFor(() -> failed[0] != null
				|| session().hasLoginSession() && account.equals(session().getLoginSession().getAccount())));
		assertTrue(failed[0], failed[0] == null);
	}
}
