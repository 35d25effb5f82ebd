package cn.telvebex.gamecommunity.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.telvebex.gamecommunity.SdkRun;
import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api.ApiFacade;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.api2.Module;
import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.view.DynamicView;
import cn.telvebex.gamecommunity.view.FlipLayout;
import cn.telvebex.gamecommunity.view.GameListView;
import cn.telvebex.gamecommunity.view.GameNestingView;
import cn.telvebex.gamecommunity.view.UserFriendView;
import cn.telvebex.gamecommunity.view.UserLoginView;

import com.cl.def.cm.monkey.CMIDlet;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// The community's screens, opened from the game through ApiFacade as the program does.
@RunWith(com.app.game.J2meRunner.class)
public class CommunityScreensTest extends SdkRun {
	private final List<ActivityController<?>> opened = new ArrayList<>();

	@SuppressWarnings("unchecked")
	private static <T extends View> T find(Object in, String id) {
		int rid = ResourceUtil.getResourceId(id);
		return (T) (in instanceof View ? ((View) in).findViewById(rid) : ((Activity) in).findViewById(rid));
	}

	// The activity of the class given that the program last started (others are passed over).
	private Intent started(Class<?> cls) {
		settle();
		Intent i;
		do
			i = shadowOf(app.get()).getNextStartedActivity();
		while (i != null && !cls.getName().equals(i.getComponent().getClassName()));
		assertNotNull(cls.getSimpleName() + " started", i);
		return i;
	}

	// Opens the activity of the class given that the program last started.
	private <T extends Activity> T open(Class<T> cls) {
		ActivityController<T> c = Robolectric.buildActivity(cls, started(cls)).setup();
		opened.add(c);
		settle();
		return c.get();
	}

	private CommunityActivity openCommunity() {
		ApiFacade.start(app.get());
		return open(CommunityActivity.class);
	}

	@After
	public void closeScreens() {
		for (ActivityController<?> c : opened)
			c.pause().stop().destroy();
	}

	// Another player, signed in straight at the stand-in, calls a path of this game.
	private static void otherPlayerCalls(String account, String call) throws Exception {
		String base = CommunitySdk.getInstance().getServerAddress() + "/op/games/" + CommunitySdk.getInstance().getUserName() + "/";
		HttpURLConnection c = (HttpURLConnection) new URL(base + "login?user_name=" + account + "&user_pwd=pw").openConnection();
		String cookie = c.getHeaderField("Set-Cookie").split(";")[0];
		c = (HttpURLConnection) new URL(base + call).openConnection();
		c.setRequestProperty("Cookie", cookie);
		assertEquals(200, c.getResponseCode());
	}

	private static void touch(View v, int action, float x, long t) {
		MotionEvent e = MotionEvent.obtain(0, t, action, x, 100, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	// A tap on a row of the game's menu (rows of 34 from y 20 on a 320 high screen).
	private static void tapGameMenu(int row) {
		MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, (37 + 34 * row) * CMIDlet.display.getHeight() / 320f, 0);
		CMIDlet.display.onTouchEvent(e);
		e.recycle();
	}

	@Test
	public void communityOpensOnTheFeedAndItsTabsSwitchBySwipeAndTap() {
		login("alice", "pw");
		CommunityActivity c = openCommunity();
		assertTrue(((ViewGroup) find(c, "gcLnlMainInteraction")).getChildAt(0) instanceof DynamicView);
		FlipLayout flip = find(c, "gcFlipLayoutMain");
		long t = SystemClock.uptimeMillis();
		touch(flip, MotionEvent.ACTION_DOWN, 300, t);
		touch(flip, MotionEvent.ACTION_MOVE, 250, t + 10);
		touch(flip, MotionEvent.ACTION_MOVE, 150, t + 20);
		touch(flip, MotionEvent.ACTION_UP, 100, t + 30);
		assertEquals(1, flip.getCurrentScreen());
		assertTrue(((ViewGroup) find(c, "gcLnlMainPersonal")).getChildAt(0) instanceof UserFriendView);

		// A tap on the games tab shows its quick menu: the STROLL modules of the login reply.
		View gamesTab = find(c, "gcLnlGame");
		touch(gamesTab, MotionEvent.ACTION_DOWN, 10, t + 40);
		touch(gamesTab, MotionEvent.ACTION_UP, 10, t + 50);
		settle();
		PopupWindow menu = shadowOf(c.getApplication()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		GridView grid = find(menu.getContentView(), "gcGvMenus");
		Adapter modules = grid.getAdapter();
		assertEquals(7, modules.getCount());
		assertEquals("NEWGAME", ((Module) modules.getItem(5)).getName());
		modules.getView(5, null, grid).performClick();
		assertEquals(2, flip.getCurrentScreen());
		assertTrue(((ViewGroup) find(c, "gcLnlMainGame")).getChildAt(0) instanceof GameListView);
		assertTrue(!menu.isShowing());
	}

	@Test
	public void titleMenuRefreshesThePageAndSwitchesAccount() throws Exception {
		login("alice", "pw");
		CommunityActivity c = openCommunity();
		otherPlayerCalls("bob", "topical/release_topical?content=hello");
		find(c, "gcIvMenuTool").performClick();
		PopupWindow menu = shadowOf(c.getApplication()).getLatestPopupWindow();
		find(menu.getContentView(), "gcLnRefresh").performClick();
		ListView feed = find(c, "gcLvDynamics");
		assertTrue(waitFor(() -> feed.getAdapter().getCount() == 1 && feed.getAdapter().getItem(0) != null));

		find(c, "gcIvMenuTool").performClick();
		find(menu.getContentView(), "gcLnSwitching").performClick();
		CommunityChildActivity login = open(CommunityChildActivity.class);
		assertTrue(login.currentView instanceof UserLoginView);
		((EditText) find(login, "gcEdtAccount")).setText("carol");
		((EditText) find(login, "gcEdtPassword")).setText("pw");
		find(login, "gcBtnLogin").performClick();
		assertTrue(waitFor(() -> "carol".equals(session().getLoginSession().getAccount())));
		assertTrue(c.isFinishing());
		TextView name = find(open(CommunityActivity.class), "gcTvUserName"); // the feed reopened for carol
		assertEquals(session().getLoginSession().getName(), name.getText().toString());
	}

	@Test
	public void adBannerShowsTheServersAds() throws Exception {
		login("alice", "pw");
		CommunityActivity c = openCommunity();
		Thread.sleep(3000); // the banner loads its ads after 3 s and shows the first 5 s after they come
		TextView ad = find(c, "gcTvAdContent");
		assertTrue(waitFor(() -> ad.getText().length() > 0));
		assertTrue(ad.getText().toString().startsWith("Game"));
		View banner = ((ViewGroup) find(c, "gcLnlAdvertisement")).getChildAt(0);
		assertEquals(View.VISIBLE, banner.getVisibility());
		banner.performClick();
		assertTrue(shadowOf(c).getNextStartedActivity().getDataString().startsWith("http://localhost:18765/op/games/"));
	}

	@Test
	public void remindersShowAfterLoginAndOpenTheirPage() throws Exception {
		login("alice", "pw");
		otherPlayerCalls("bob", "friend_requests/friend_add?friendId=" + session().getLoginSession().getUid());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
		Dialog reminders = ShadowDialog.getLatestDialog();
		ListView list = find(reminders.findViewById(android.R.id.content), "gcLvRemind");
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		CommunityActivity c = open(CommunityActivity.class);
		assertEquals("FRIEND", c.getIntent().getStringExtra("DefaultFunctionKey"));
		assertTrue(((ViewGroup) find(c, "gcLnlMainPersonal")).getChildAt(0) instanceof UserFriendView);
		ListView applies = find(c, "gcLvFriends"); // the friend page's second tab: bob's request
		assertTrue(waitFor(() -> applies.getAdapter().getItem(0) != null));
	}

	@Test
	public void childCommunityNeedsAnInstanceAndOpensTheNestedGames() throws Exception {
		Field instance = CommunitySdk.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Object sdk = instance.get(null);
		instance.set(null, null);
		settle();
		while (shadowOf(app.get()).getNextStartedActivity() != null)
			;
		ApiFacade.init(app.get());
		instance.set(null, sdk);
		assertEquals(app.get().getString(ResourceUtil.getStringId("gc_sdk_no_instance")), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(app.get()).getNextStartedActivity());

		// "More games" with nobody logged in: the list goes out without a session
		assertFalse(session().hasLoginSession());
		ApiFacade.init(app.get());
		CommunityChildActivity child = open(CommunityChildActivity.class);
		assertTrue(child.currentView instanceof GameNestingView);
		ListView games = find(child, "gcLvGames");
		assertTrue(waitFor(() -> games.getAdapter().getItem(0) != null));
		assertEquals("Game monkeydef", ((GameInfo) games.getAdapter().getItem(0)).getGameName());
	}

	@Test
	public void gameMenuOpensCommunityAndMoreGames() {
		login("alice", "pw");
		tapGameMenu(2);
		open(CommunityActivity.class);
		tapGameMenu(3);
		assertEquals("GAME_NESTING", started(CommunityChildActivity.class).getStringExtra("viewKey"));
	}
}
