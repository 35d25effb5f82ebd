package cn.telvebex.gamecommunity.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.telvebex.gamecommunity.SdkRun;
import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import com.cl.def.cm.monkey.CMIDlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;
import org.robolectric.shadows.ShadowToast;

import stub.server.CommunityServer;

// SDK start from CMIDlet, the background login routes, the login and register screens and the saved login.
@RunWith(com.app.game.J2meRunner.class)
public class SignInTest extends SdkRun {

	@Test
	public void startWithoutSimOpensLoginScreenAndRemembersLogin() {
		assertTrue(waitFor(() -> CommunitySdk.getInstance().isLoggedIn())); // the network check found a network
		Activity login = open(app.get(), "USER_LOGIN");
		assertFalse(session().hasLoginSession());
		User[] told = new User[1];
		session().setListener(user -> told[0] = user);
		type(login, "alice", "pw1", true);
		click(login, "gcBtnLogin");
		assertTrue(waitFor(() -> session().hasLoginSession()));
		assertEquals("alice", session().getLoginSession().getAccount());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Welcome"));
		assertEquals("alice", told[0].getAccount());
		// the user cached in the database keeps the password only encrypted
		String uid = told[0].getUid();
		GameCommunityDbHelper db = GameCommunityDbHelper.getInstance(login);
		try (Cursor c = db.getWritableDatabase().rawQuery("SELECT password FROM User WHERE uid = ?", new String[] {uid})) {
			assertTrue(c.moveToFirst());
			assertNotEquals("pw1", c.getString(0));
		}
		assertEquals("pw1", db.findUser(uid).getPassword());

		restart();
		login = open(app.get(), "USER_LOGIN");
		assertEquals("alice", text(login, "gcEdtAccount"));
		assertEquals("pw1", text(login, "gcEdtPassword"));
		assertTrue(((CheckBox) view(login, "gcCkdRememberPwd")).isChecked());
		// without "remember" only the account is kept
		type(login, "alice", "pw1", false);
		click(login, "gcBtnLogin");
		assertTrue(waitFor(() -> session().hasLoginSession()));
		restart();
		login = open(app.get(), "USER_LOGIN");
		assertEquals("alice", text(login, "gcEdtAccount"));
		assertEquals("", text(login, "gcEdtPassword"));
	}

	// The game's values again, after other ones, are taken again.
	@Test
	public void initBackToEarlierValues() {
		String gameId = CommunitySdk.getInstance().getUserName();
		CommunitySdk.init(app.get(), "", "", "", "other", "");
		settle();
		assertEquals("other", CommunitySdk.getInstance().getUserName());
		CommunitySdk.init(app.get(), "", "", "", "", ""); // as CMIDlet does
		settle();
		assertEquals(gameId, CommunitySdk.getInstance().getUserName());
	}

	@Test
	public void loginScreenRefusesEmptyAndWrongPasswordAndSwitchesAccount() {
		login("alice", "pw1");
		Activity screen = open(app.get(), "USER_LOGIN");
		type(screen, "alice", "", false);
		click(screen, "gcBtnLogin");
		assertEquals(string("gc_login_account_or_password_null"), ShadowToast.getTextOfLatestToast());
		type(screen, "alice", "nope", false);
		click(screen, "gcBtnLogin");
		assertTrue(waitFor(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(session().hasLoginSession());

		type(screen, "bob", "pw2", false);
		click(screen, "gcBtnLogin");
		assertTrue(waitFor(() -> session().hasLoginSession()));
		assertEquals("bob", session().getLoginSession().getAccount());
		restart();
		assertEquals("bob", text(open(app.get(), "USER_LOGIN"), "gcEdtAccount"));
	}

	@Test
	public void registerScreenSendsTheSms() {
		chinaMobileSim();
		Activity login = open(app.get(), "USER_LOGIN");
		click(login, "gcBtnRegister");
		Activity register = open(login, "USER_REGISTER");
		click(register, "gcBtnOK");
		TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("1065000000", sms.getDestinationAddress());
		assertTrue(sms.getText().endsWith("|smsAutoLogin"));
		try {
			sms.getSentIntent().send(register, Activity.RESULT_OK, null);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		assertTrue(waitFor(() -> register.isFinishing()));
		assertEquals(string("gc_register_user_ok"), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cmwapRegistersAutomatically() {
		chinaMobileSim();
		ConnectivityManager cm = (ConnectivityManager) app.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)).setExtraInfo("cmwap");
		restart();
		assertTrue(waitFor(() -> session().hasLoginSession()));
		assertNotNull(session().getLoginSession().getAccount());
	}

	@Test
	public void smsTokenLogsInAndIsKeptUntilTheServerRefusesIt() {
		chinaMobileSim();
		restart();
		TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("1065889915", sms.getDestinationAddress());
		CommunityServer.receiveSms(sms.getText()); // the carrier hands the SMS to the sign-in service
		assertTrue(waitFor(() -> session().hasLoginSession()));
		String uid = session().getLoginSession().getUserId();

		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		restart(); // the saved token logs in without an SMS
		assertTrue(waitFor(() -> session().hasLoginSession()));
		assertEquals(uid, session().getLoginSession().getUserId());
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());

		CommunityServer.start(18765); // a server that never gave that token: status 1004
		restart();
		assertTrue(waitFor(() -> string("gc_login_with_token_fail").equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(session().hasLoginSession());
		assertNull(session().getStorage().openReader().getString("460001234567890_TOKEN", null));
	}

	private void chinaMobileSim() {
		TelephonyManager tm = (TelephonyManager) app.get().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSubscriberId("460001234567890");
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
	}

	// The next start of the program, after the game was closed.
	private void restart() {
		app.pause().stop().destroy();
		CommunitySdk.stateValues.clear();
		app = Robolectric.buildActivity(CMIDlet.class).setup();
		settle();
	}

	// The screen the program opened last (the login screen: by the background login).
	private static Activity open(Activity from, String viewKey) {
		Intent[] intent = new Intent[1];
		assertTrue(waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null));
		assertEquals(viewKey, intent[0].getStringExtra("viewKey"));
		return Robolectric.buildActivity(CommunityChildActivity.class, intent[0]).setup().get();
	}

	private static void type(Activity screen, String account, String password, boolean remember) {
		((EditText) view(screen, "gcEdtAccount")).setText(account);
		((EditText) view(screen, "gcEdtPassword")).setText(password);
		((CheckBox) view(screen, "gcCkdRememberPwd")).setChecked(remember);
	}

	private static void click(Activity screen, String id) {
		assertTrue(view(screen, id).performClick());
		settle();
	}

	private static String text(Activity screen, String id) {
		return ((EditText) view(screen, id)).getText().toString();
	}

	private static android.view.View view(Activity screen, String id) {
		return screen.findViewById(ResourceUtil.getResourceId(id));
	}

	private static String string(String name) {
		return CommunitySdk.getString2(ResourceUtil.getStringId(name));
	}
}
