package cn.telvebex.gamecommunity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// Private messages and notices, from the message page (MESSAGE).
@RunWith(com.app.game.J2meRunner.class)
public class MessageTest extends Pages {

	@Test
	public void sendPickReadReplyDelete() {
		User[] ab = friends();
		as("alice");
		Activity page = open("MESSAGE", 0);
		find(page, "gcBtnCreateMessage").performClick();
		Activity send = next(page);
		// the receiver comes from the friend list
		back(send, pickFirst(send, "gcEdtSendTo", "gcLvUsers"));
		assertEquals(ab[1].getName(), text(send, "gcEdtSendTo"));
		// an empty text is refused
		find(send, "gcBtnSend").performClick();
		assertTrue(ShadowToast.showedToast(send.getString(ResourceUtil.getStringId("gc_message_alert_need_content"))));
		type(send, "gcEdtMessageContent", "hello bob");
		find(send, "gcBtnSend").performClick();
		assertTrue(waitFor(send::isFinishing));

		// bob's sessions list: alice with 1 unread of 1
		as("bob");
		page = open("MESSAGE", 0);
		ListView list = find(page, "gcLvMessages");
		assertTrue(waitFor(() -> list.getAdapter().getItem(0) != null));
		assertEquals(ab[0].getName() + "(1/1)", row(list, 0, "gcTvMessageFrom"));
		assertEquals("hello bob", row(list, 0, "gcTvMessageContent"));
		list.performItemClick(null, 0, 0);
		Activity session = next(page);
		ListView msgs = find(session, "gcLvMessages");
		assertTrue(waitFor(() -> msgs.getAdapter().getItem(0) != null));
		type(session, "gcEdtReply", "hi alice");
		find(session, "gcBtnReply").performClick();
		// both sides, newest first
		assertTrue(waitFor(() -> msgs.getAdapter().getItem(1) != null));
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
		ListView list = find(open("MESSAGE", 1), "gcLvMessages");
		assertTrue(waitFor(() -> list.getAdapter().getItem(0) != null));
		assertEquals(bob.getName() + " accepted your friend request", row(list, 0, "gcTvMessageContent"));
	}
}
