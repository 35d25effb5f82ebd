package cn.telvebex.gamecommunity.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.SdkRun;
import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.FriendAcceptCallback;
import cn.telvebex.gamecommunity.api2.FriendAddCallback;
import cn.telvebex.gamecommunity.api2.MessageCallback;
import cn.telvebex.gamecommunity.api2.Movement;
import cn.telvebex.gamecommunity.api2.ReplyInfo;
import cn.telvebex.gamecommunity.api2.TopicalData;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.api2.UserApi;
import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.view.TabView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// The feed, the game's topics and their replies, from CMIDlet's start against the server stand-in.
@RunWith(com.app.game.J2meRunner.class)
public class FeedTopicTest extends SdkRun {
	String alice, bob;

	// SdkRun.login returns at once when a session exists already: this waits for the new user.
	static String as(String account) {
		login(account, "pw");
		assertTrue(waitFor(() -> account.equals(CommunitySdk.getInstance().getCurrentUser().getAccount())));
		return CommunitySdk.getInstance().getCurrentUser().getUid();
	}

	// bob asks alice to be his friend and she accepts; alice stays logged in.
	void friends() {
		bob = as("bob");
		alice = as("alice");
		as("bob");
		final int[] done = new int[1];
		UserApi.addFriend(alice, new FriendAddCallback() {
			public void onAdded() { done[0]++; }
			public void onMessage(String m) { fail(m); }
		});
		assertTrue(waitFor(() -> done[0] == 1));
		as("alice");
		User.acceptFriend(bob, new FriendAcceptCallback() {
			public void onAccepted(String m) { done[0]++; }
			public void onMessage(String m) { fail(m); }
		});
		assertTrue(waitFor(() -> done[0] == 2));
	}

	static void post(String... topics) {
		final int[] done = new int[1];
		for (String t : topics)
			TopicalData.releaseTopical(null, t, new MessageCallback() {
				public void onSuccess(String m) { done[0]++; }
				public void onMessage(String m) { fail(m); }
			});
		assertTrue(waitFor(() -> done[0] == topics.length));
	}

	final List<ActivityController<?>> screens = new ArrayList<>();

	@After
	public void closeScreens() {
		for (ActivityController<?> c : screens)
			c.pause().stop().destroy();
		screens.clear();
	}

	<T extends Activity> T open(Class<T> type, Intent intent) {
		screens.add(0, Robolectric.buildActivity(type, intent).setup());
		settle();
		return (T) screens.get(0).get();
	}

	CommunityActivity community(String key) {
		return open(CommunityActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)
				.putExtra("DefaultFunctionKey", key));
	}

	// The next screen the given one started, opened as the program opens it.
	CommunityChildActivity next(Activity from) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertTrue(i != null);
		return open(CommunityChildActivity.class, i);
	}

	static <T> T view(Activity a, String id) {
		return (T) a.findViewById(ResourceUtil.getResourceId(id));
	}

	static void click(Activity a, String id) {
		((View) view(a, id)).performClick();
		settle();
	}

	// A movement's author, a topic's or a reply's text, for each row.
	static List<String> rows(ListView lv) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < lv.getCount(); i++) {
			Object o = lv.getItemAtPosition(i); // null on the "next page" and "empty" rows
			if (o != null)
				texts.add(o instanceof Movement ? ((Movement) o).getUid()
						: o instanceof TopicalData ? ((TopicalData) o).getContent() : ((ReplyInfo) o).getContent());
		}
		return texts;
	}

	static void tab(Activity a, int index) {
		((TabView) view(a, "gcTabView")).clickTab(index);
		settle();
	}

	@Test
	public void feedListsFriendsMovementsAndPages() {
		friends();
		as("bob");
		post("t1", "t2", "t3", "t4", "t5", "t6", "t7", "t8", "t9");
		as("alice");
		CommunityActivity a = community("USERDYNAMIC");
		tab(a, 1);
		ListView lv = view(a, "gcLvDynamics");
		assertTrue(waitFor(() -> rows(lv).size() == 8));
		assertEquals(9, lv.getCount()); // and the "next page" row
		assertEquals(bob, rows(lv).get(0));
		TextView title = lv.getChildAt(0).findViewById(ResourceUtil.getResourceId("gcTvTitle"));
		assertTrue(title.getText().toString(), title.getText().toString().matches("\\w+ posted a topic in Game \\w*"));
		// scrolled to the end: the next page brings bob's friend movement and alice's own
		lv.setSelection(lv.getCount() - 1);
		settle();
		((AbsListView.OnScrollListener) CommunityActivity.viewCache.get("USERDYNAMIC")).onScrollStateChanged(lv,
				AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(waitFor(() -> rows(lv).size() == 10));
		assertEquals(alice, rows(lv).get(9));
	}

	@Test
	public void topicFiltersShowTheirOwnTopics() {
		friends();
		as("carol");
		post("carol's");
		as("bob");
		post("bob's");
		as("alice");
		post("alice's");
		CommunityActivity a = community("GAMECIRCLE");
		ListView lv = view(a, "gcLvTopics");
		assertTrue(waitFor(() -> rows(lv).size() == 3));
		tab(a, 1);
		assertTrue(waitFor(() -> rows(lv).equals(List.of("bob's"))));
		tab(a, 2);
		assertTrue(waitFor(() -> rows(lv).equals(List.of("alice's"))));
	}

	@Test
	public void postsATopicButNoEmptyOne() {
		as("alice");
		CommunityActivity a = community("GAMECIRCLE");
		click(a, "btnCreateTopic");
		CommunityChildActivity release = next(a);
		click(release, "gcBtnSubmit");
		assertEquals(release.getString(ResourceUtil.getStringId("gc_comment_need_content")), ShadowToast.getTextOfLatestToast());
		assertTrue(!release.isFinishing());
		((EditText) view(release, "gcEdtContent")).setText("hello");
		click(release, "gcBtnSubmit");
		assertTrue(waitFor(release::isFinishing));
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, shadowOf(release).getResultCode(), null);
		ListView lv = view(a, "gcLvTopics");
		assertTrue(waitFor(() -> rows(lv).equals(List.of("hello"))));
	}

	// Opens row i of the list as a tap does, and the screen it starts.
	CommunityChildActivity openRow(Activity a, ListView lv, int i) {
		lv.performItemClick(null, i, 0);
		return next(a);
	}

	// A long press on row i, confirmed in the dialog it shows.
	static void delete(ListView lv, int i) {
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, i, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void opensATopicRepliesAndRepliesToAReply() {
		friends();
		post("topic");
		as("bob");
		CommunityActivity a = community("GAMECIRCLE");
		assertTrue(waitFor(() -> rows(view(a, "gcLvTopics")).size() == 1));
		CommunityChildActivity topic = openRow(a, view(a, "gcLvTopics"), 0);
		assertEquals("topic", ((TextView) view(topic, "gcTvContent")).getText().toString());
		((EditText) view(topic, "gcEdtReply")).setText("hi alice");
		click(topic, "gcBtnReply");
		ListView replies = view(topic, "gcLvReplies");
		assertTrue(waitFor(() -> rows(replies).equals(List.of("hi alice"))));
		closeScreens();
		as("alice");
		CommunityActivity b = community("GAMECIRCLE");
		assertTrue(waitFor(() -> rows(view(b, "gcLvTopics")).size() == 1));
		CommunityChildActivity list = openRow(b, view(b, "gcLvTopics"), 0);
		ListView lv = view(list, "gcLvReplies");
		assertTrue(waitFor(() -> rows(lv).size() == 1));
		CommunityChildActivity comment = openRow(list, lv, 0);
		((EditText) view(comment, "gcEdtContent")).setText("thanks");
		click(comment, "gcBtnReply");
		assertTrue(waitFor(comment::isFinishing));
		shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
				shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
		assertTrue(waitFor(() -> rows(lv).size() == 2));
		assertTrue(rows(lv).get(1).endsWith(":thanks")); // after the "reply to bob" hint
	}

	@Test
	public void deletesAReplyAndATopic() {
		as("alice");
		post("topic");
		CommunityActivity a = community("GAMECIRCLE");
		ListView topics = view(a, "gcLvTopics");
		assertTrue(waitFor(() -> rows(topics).size() == 1));
		ReplyInfo.submitReply(((TopicalData) topics.getItemAtPosition(0)).getTopicalId(), "0", "oops", null);
		CommunityChildActivity topic = openRow(a, topics, 0);
		ListView replies = view(topic, "gcLvReplies");
		assertTrue(waitFor(() -> rows(replies).size() == 1));
		delete(replies, 0);
		assertTrue(waitFor(() -> rows(replies).isEmpty()));
		delete(topics, 0);
		assertTrue(waitFor(() -> rows(topics).isEmpty()));
	}
}
