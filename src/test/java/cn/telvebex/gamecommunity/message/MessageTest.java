package cn.telvebex.gamecommunity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// Private messages and notices, from the message page the program opens (RemindDialog's way).
@RunWith(com.app.game.J2meRunner.class)
public class MessageTest extends SdkRun {

	static User me() {
		return CommunitySdk.getInstance().getCurrentUser();
	}

	// Logs in, also when another account is logged in (login() returns at once then).
	static User as(String account) {
		login(account, "pw");
		assertTrue(waitFor(() -> account.equals(me().getAccount())));
		return me();
	}

	static <T extends View> T find(Activity a, String id) {
		return a.findViewById(ResourceUtil.getResourceId(id));
	}

	static String text(Activity a, String id) {
		return ((TextView) find(a, id)).getText().toString();
	}

	static Activity next(Activity from) {
		Intent i = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(CommunityChildActivity.class, i).setup().get();
	}

	ActivityController<CommunityActivity> page;

	// The message page on a tab; the one opened before is closed first.
	Activity messagePage(int tab) {
		if (page != null)
			page.pause().stop().destroy();
		Intent i = new Intent().putExtra("DefaultFunctionKey", "MESSAGE").putExtra("tabPageIndex", tab);
		page = Robolectric.buildActivity(CommunityActivity.class, i).setup();
		settle();
		return page.get();
	}

	// Text of a list row's view, as the adapter draws it.
	static String row(ListView list, int pos, String id) {
		View v = list.getAdapter().getView(pos, null, list);
		return ((TextView) v.findViewById(ResourceUtil.getResourceId(id))).getText().toString();
	}

	// alice asks bob to be friends, bob accepts: bob is in alice's friend list, alice gets a notice.
	static User[] friends() {
		User bob = as("bob");
		User alice = as("alice");
		UserApi.addFriend(bob.getUid(), new FriendAddCallback() {
			public void onAdded() {
			}

			public void onMessage(String m) {
			}
		});
		settle();
		as("bob");
		User.addFriend(alice.getUid(), new FriendAcceptCallback() {
			public void onAccepted(String m) {
			}

			public void onMessage(String m) {
			}
		});
		settle();
		return new User[] {alice, bob};
	}

	@org.junit.After
	public void closePage() {
		if (page != null)
			page.pause().stop().destroy();
	}

	@Test
	public void sendPickReadReplyDelete() {
		User[] ab = friends();
		as("alice");
		Activity page = messagePage(0);
		find(page, "gcBtnCreateMessage").performClick();
		Activity send = next(page);
		// the receiver comes from the friend list
		find(send, "gcEdtSendTo").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		Intent pickIntent = shadowOf(send).getNextStartedActivity();
		Activity pick = Robolectric.buildActivity(CommunityChildActivity.class, pickIntent).setup().get();
		ListView users = find(pick, "gcLvUsers");
		assertTrue(waitFor(() -> users.getAdapter().getItem(0) != null));
		users.performItemClick(null, 0, 0);
		assertEquals(15, shadowOf(pick).getResultCode());
		shadowOf(send).receiveResult(pickIntent, 15, shadowOf(pick).getResultIntent());
		assertEquals(ab[1].getName(), text(send, "gcEdtSendTo"));
		// an empty text is refused
		find(send, "gcBtnSend").performClick();
		assertEquals(send.getString(ResourceUtil.getStringId("gc_message_alert_need_content")), ShadowToast.getTextOfLatestToast());
		((TextView) find(send, "gcEdtMessageContent")).setText("hello bob");
		find(send, "gcBtnSend").performClick();
		assertTrue(waitFor(send::isFinishing));

		// bob's sessions list: alice with 1 unread of 1
		as("bob");
		page = messagePage(0);
		ListView list = find(page, "gcLvMessages");
		assertTrue(waitFor(() -> list.getAdapter().getItem(0) != null));
		assertEquals(ab[0].getName() + "(1/1)", row(list, 0, "gcTvMessageFrom"));
		assertEquals("hello bob", row(list, 0, "gcTvMessageContent"));
		list.performItemClick(null, 0, 0);
		Activity session = next(page);
		ListView msgs = find(session, "gcLvMessages");
		assertTrue(waitFor(() -> msgs.getAdapter().getItem(0) != null));
		((TextView) find(session, "gcEdtReply")).setText("hi alice");
		find(session, "gcBtnReply").performClick();
		assertTrue(waitFor(() -> msgs.getAdapter().getItem(1) != null));
		// both sides, newest first: bob's reply in his own row layout, then alice's message
		assertEquals("hi alice", row(msgs, 0, "gcTvMessageContent"));
		assertEquals("hello bob", row(msgs, 1, "gcTvMessageContent"));
		assertEquals(ab[0].getName(), row(msgs, 1, "gcTvMessageFrom"));

		// delete by long press
		msgs.getOnItemLongClickListener().onItemLongClick(msgs, null, 1, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(waitFor(() -> msgs.getAdapter().getItem(1) == null));
	}

	@Test
	public void noticesTab() {
		User bob = friends()[1];
		as("alice");
		Activity page = messagePage(1);
		ListView list = find(page, "gcLvMessages");
		assertTrue(waitFor(() -> list.getAdapter().getItem(0) != null));
		assertEquals(bob.getName() + " accepted your friend request", row(list, 0, "gcTvMessageContent"));
	}
}
