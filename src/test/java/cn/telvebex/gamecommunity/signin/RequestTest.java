package cn.telvebex.gamecommunity.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.telvebex.gamecommunity.SdkRun;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.UpdateCallback;
import cn.telvebex.gamecommunity.api2.UserApi;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;

// CommunitySdk.sendRequest: no SDK, no network, a reply from the server's stand-in, and the queue of requests that wait for a login.
@RunWith(com.app.game.J2meRunner.class)
public class RequestTest extends SdkRun {
	private final String[] reply = new String[1];

	// Changes the nickname; the reply, or the error, lands in reply[0], marked with the thread it came on.
	private void rename(String name) {
		UserApi.updateNickName(name, new UpdateCallback() {
			public void onUpdated(String message) {
				reply[0] = (Looper.getMainLooper().isCurrentThread() ? "ui: " : "other: ") + message;
			}

			public void onMessage(String error) {
				reply[0] = "error: " + error;
			}
		});
	}

	@Test
	public void withoutSdkTheErrorResponseAnswersAtOnce() throws Exception {
		Field instance = CommunitySdk.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Object sdk = instance.get(null);
		instance.set(null, null);
		try {
			rename("Al");
			assertEquals("error: OpenGame has not been initialized.", reply[0]);
		} finally {
			instance.set(null, sdk);
		}
	}

	@Test
	public void replyReachesTheCallbackOnTheUiThread() {
		login("alice", "pw1");
		rename("Al");
		assertNull(reply[0]);
		assertTrue(waitFor(() -> reply[0] != null));
		assertEquals("ui: Nickname changed", reply[0]);
	}

	@Test
	public void withoutNetworkTheRequestFails() {
		login("alice", "pw1");
		shadowOf((ConnectivityManager) app.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		rename("Al");
		assertEquals("error: " + CommunitySdk.getString2(ResourceUtil.getStringId("gc_error_network")), reply[0]);
	}

	@Test
	public void requestNeedingLoginWaitsForTheSession() {
		rename("Al");
		settle();
		assertNull(reply[0]);
		assertEquals(1, session().getPendingRequests().size());
		login("alice", "pw1");
		assertTrue(waitFor(() -> reply[0] != null));
		assertEquals("ui: Nickname changed", reply[0]);
	}
}
