package cn.telvebex.gamecommunity.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.SdkRun;
import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.FriendAcceptCallback;
import cn.telvebex.gamecommunity.api2.FriendAddCallback;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.api2.UserApi;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// Community pages opened as the program opens them, for the message and profile tests.
public abstract class Pages extends SdkRun {
	ActivityController<CommunityActivity> page;

	// The community page of a function key (RemindDialog's way), after closing the one open before.
	protected Activity open(String key, int tab) {
		closePage();
		page = Robolectric.buildActivity(CommunityActivity.class, new Intent().putExtra("DefaultFunctionKey", key)
				.putExtra("tabPageIndex", tab)).setup();
		settle();
		return page.get();
	}

	@After
	public void closePage() {
		if (page != null)
			page.pause().stop().destroy();
		page = null;
	}

	protected static User me() {
		return CommunitySdk.getInstance().getCurrentUser();
	}

	// Logs in, also when another account is logged in (login() returns at once then).
	protected static User as(String account, String password) {
		login(account, password);
		assertTrue(waitFor(() -> account.equals(me().getAccount())));
		return me();
	}

	protected static User as(String account) {
		return as(account, "pw");
	}

	protected static <T extends View> T find(Activity a, String id) {
		return a.findViewById(ResourceUtil.getResourceId(id));
	}

	protected static String text(Activity a, String id) {
		return ((TextView) find(a, id)).getText().toString();
	}

	protected static void type(Activity a, String id, String s) {
		((TextView) find(a, id)).setText(s);
	}

	// The child screen the activity started last.
	protected static Activity next(Activity from) {
		Intent i = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(CommunityChildActivity.class, i).setup().get();
	}

	// Touches a field that opens a picker; returns the picker's first row picked, and the picker.
	protected static Activity pickFirst(Activity from, String field, String list) {
		find(from, field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		Activity pick = next(from);
		ListView users = find(pick, list);
		assertTrue(waitFor(() -> users.getAdapter().getItem(0) != null));
		users.performItemClick(null, 0, 0);
		return pick;
	}

	// Hands a picker's result back to the screen that started it.
	protected static void back(Activity from, Activity pick) {
		shadowOf(from).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
	}

	// Text of a list row's view, as the adapter draws it.
	protected static String row(ListView list, int pos, String id) {
		View v = list.getAdapter().getView(pos, null, list);
		return ((TextView) v.findViewById(ResourceUtil.getResourceId(id))).getText().toString();
	}

	// alice asks bob to be friends, bob accepts: bob is in alice's friend list, alice gets a notice.
	protected static User[] friends() {
		User bob = as("bob");
		User alice = as("alice");
		UserApi.addFriend(bob.getUid(), (FriendAddCallback) null);
		settle();
		as("bob");
		User.acceptFriend(alice.getUid(), (FriendAcceptCallback) null);
		settle();
		return new User[] {alice, bob};
	}
}
