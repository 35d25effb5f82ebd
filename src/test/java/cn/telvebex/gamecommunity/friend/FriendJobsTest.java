package cn.telvebex.gamecommunity.friend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.telvebex.gamecommunity.SdkRun;
import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.api2.UserSponsorChallengeListener;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.view.TabView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(com.app.game.J2meRunner.class)
public class FriendJobsTest extends SdkRun {

	private ActivityController<CommunityActivity> shell;

	// Opens a page of the community shell as a reminder does (function key and tab), closing the last one.
	private CommunityActivity openShell(String key, int tab) {
		if (shell != null)
			shell.pause().stop().destroy();
		Intent i = new Intent().putExtra("DefaultFunctionKey", key).putExtra("tabPageIndex", tab);
		shell = Robolectric.buildActivity(CommunityActivity.class, i).setup();
		settle();
		return shell.get();
	}

	@After
	public void closeShell() {
		if (shell != null)
			shell.pause().stop().destroy();
	}

	@SuppressWarnings("unchecked")
	private static <T extends android.view.View> T find(android.app.Activity a, String id) {
		return (T) a.findViewById(ResourceUtil.getResourceId(id));
	}

	private static String uid() {
		return session().getLoginSession().getUserId();
	}

	private static String names(ListView list) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			assertNotNull(list.getAdapter().getView(i, null, list)); // every row binds
			if (list.getAdapter().getItem(i) instanceof User)
				b.append(((User) list.getAdapter().getItem(i)).getName()).append(' ');
		}
		return b.toString().trim();
	}

	private static void assertShows(String expected, ListView list) {
		waitFor(() -> expected.equals(names(list)));
		assertEquals(expected, names(list));
	}

	@Test
	public void friendRequestAcceptedThenDeleted() {
		requestFriendship("alice", "bob");
		String aliceName = session().getLoginSession().getName();
		login("bob", "pw");
		String bobName = session().getLoginSession().getName();
		CommunityActivity a = openShell("FRIEND", 1);
		ListView list = find(a, "gcLvFriends");
		assertShows(aliceName, list);
		list.getAdapter().getView(0, null, list).findViewById(ResourceUtil.getResourceId("gcBtnAccept")).performClick();
		assertShows("", list);
		((TabView) find(a, "gcTabView")).clickTab(0);
		assertShows(aliceName, list);

		login("alice", "pw");
		// a friend picked as a message's receiver
		CommunityChildActivity pick = child(new Intent().putExtra("viewKey", "SEARCH_USER").putExtra("userFuncType", 2));
		ListView users = find(pick, "gcLvGameUsers");
		assertShows(bobName, users);
		users.performItemClick(null, 0, 0);
		find(pick, "gcBtnOK").performClick();
		assertEquals("MESSAGE_SEND", shadowOf(pick).getResultIntent().getStringExtra("viewKey"));

		a = openShell("FRIEND", 0);
		ListView friends = find(a, "gcLvFriends");
		assertShows(bobName, friends);
		// the friend dialog: item 0 opens the friend's home
		friends.performItemClick(null, 0, 0);
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
		assertEquals("USER_HOME", shadowOf(a).getNextStartedActivity().getStringExtra("viewKey"));
		// item 2 deletes, once confirmed
		friends.performItemClick(null, 0, 0);
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertShows("", friends);
		assertShows("", find(openShell("FRIEND", 0), "gcLvFriends"));
	}

	private CommunityChildActivity child(Intent i) {
		CommunityChildActivity c = Robolectric.buildActivity(CommunityChildActivity.class, i).setup().get();
		settle();
		return c;
	}

	// Sends a friend request from the first account to the second one's home.
	private void requestFriendship(String from, String to) {
		login(to, "pw");
		String toId = uid(), toName = session().getLoginSession().getName();
		login(from, "pw");
		CommunityChildActivity h = child(new Intent().putExtra("viewKey", "USER_HOME").putExtra("userId", toId).putExtra("userName", toName));
		h.findViewById(ResourceUtil.getResourceId("gcBtnAddFriend")).performClick();
		String sent = h.getString(ResourceUtil.getStringId("gc_add_friend_success"));
		assertTrue(waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void ignoredRequestLeavesTheList() {
		requestFriendship("carol", "bob");
		login("bob", "pw");
		ListView list = find(openShell("FRIEND", 1), "gcLvFriends");
		assertEquals(1, list.getAdapter().getCount());
		list.getAdapter().getView(0, null, list).findViewById(ResourceUtil.getResourceId("gcBtnIgnore")).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertShows("", list);
		assertShows("", find(openShell("FRIEND", 1), "gcLvFriends"));
	}

	@Test
	public void searchByCondition() {
		login("bob", "pw");
		String bobName = session().getLoginSession().getName();
		login("alice", "pw");
		CommunityChildActivity c = child(new Intent().putExtra("viewKey", "SEARCH_USER_CONDITION"));
		assertEquals(2, ((Spinner) find(c, "gcSpinnerSex")).getCount());
		((EditText) find(c, "gcEdtNickName")).setText(bobName);
		find(c, "gcBtnSearch").performClick();
		Intent next = shadowOf(c).getNextStartedActivity();
		ListView results = find(child(next), "gcLvResults");
		assertShows(bobName, results);
	}

	@Test
	public void pickPlayersForAChallenge() {
		login("bob", "pw");
		String bob = uid(), bobName = session().getLoginSession().getName();
		login("alice", "pw");
		CommunityChildActivity c = child(new Intent().putExtra("viewKey", "SEARCH_USER").putExtra("userFuncType", 0).putExtra("searchUserCount", 1));
		ListView list = find(c, "gcLvGameUsers");
		assertShows("", list); // no friends yet
		((TabView) find(c, "gcTabView")).clickTab(1); // the game's players
		assertTrue(waitFor(() -> names(list).contains(bobName)));
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 1, 0);
		find(c, "gcBtnOK").performClick(); // two picked where one is asked for: refused
		assertEquals(String.format(c.getString(ResourceUtil.getStringId("gc_challenge_people_limit")), 1), ShadowToast.getTextOfLatestToast());
		assertFalse(c.isFinishing());
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 1, 0);
		find(c, "gcBtnSearch").performClick(); // an empty name is refused
		assertEquals(c.getString(ResourceUtil.getStringId("gc_search_need_name")), ShadowToast.getTextOfLatestToast());
		((EditText) find(c, "gcEdtName")).setText(bobName);
		find(c, "gcBtnSearch").performClick();
		assertShows(bobName, list);
		list.performItemClick(null, 0, 0);
		find(c, "gcBtnOK").performClick();
		assertEquals(11, shadowOf(c).getResultCode());
		assertEquals(bob, shadowOf(c).getResultIntent().getStringExtra("userIds"));
	}

	// A friends page that comes back after the dynamics tab is shown again leaves dynamics' paging alone.
	@Test
	public void aLateFriendsPageKeepsTheDynamicsPaging() {
		login("bob", "pw");
		for (int i = 1; i <= 9; i++) // nine movements: two pages of eight
			CommunitySdk.getInstance().commitScoreWithCallback("0", i, null);
		settle();
		CommunityChildActivity h = child(new Intent().putExtra("viewKey", "USER_HOME").putExtra("userId", uid()).putExtra("userName", "bob"));
		TabView tabs = find(h, "gcTabView");
		tabs.clickTab(2);
		settle();
		tabs.clickTab(0); // page 1 of dynamics
		tabs.clickTab(2); // page 1 of friends, answered after it
		tabs.clickTab(0);
		ListView list = find(h, "gcLvInfo");
		assertTrue(waitFor(() -> list.getCount() == 9)); // eight and the "next page" row
		settle();
		list.setSelection(list.getCount() - 1);
		settle();
		((AbsListView.OnScrollListener) h.currentView).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(waitFor(() -> list.getCount() == 9 && list.getItemAtPosition(8) != null)); // page 2 brings the ninth
	}

	// What a list's player rows show: the texts of their visible views.
	private static String shown(ListView list) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) instanceof User)
				shown(list.getAdapter().getView(i, null, list), b);
		return b.toString();
	}

	private static void shown(View v, StringBuilder b) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).length() > 0)
			b.append(((TextView) v).getText()).append("; ");
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			shown(((ViewGroup) v).getChildAt(i), b);
	}

	// bob unlocks two achievements and scores 500; alice scores 900 and wins a challenge.
	@Test
	public void mastersAndAMastersPage() {
		login("bob", "pw");
		String bob = session().getLoginSession().getName();
		CommunitySdk.getInstance().unlockAchievement("1");
		CommunitySdk.getInstance().unlockAchievement("2");
		CommunitySdk.getInstance().commitScoreWithCallback("0", 500, null);
		settle();
		login("alice", "pw");
		String alice = session().getLoginSession().getName();
		CommunitySdk.getInstance().commitScoreWithCallback("0", 900, null);
		Challenger arena = new Challenger();
		arena.setChallengerType(5);
		String[] id = new String[1];
		Challenger.submitChallenge(arena, new UserSponsorChallengeListener() {
			public void onLoaded(String challengeId, Challenger challenger) {
				id[0] = challengeId;
			}

			public void onMessage(String message) {
			}
		});
		assertTrue(waitFor(() -> id[0] != null));
		Challenger.uploadChallengeScore(id[0], "0", 800, null);
		settle();
		Challenger.endChallenge(id[0], null); // ends it
		settle();
		CommunityActivity a = openShell("GAMEMASTER", 0);
		ListView categories = find(a, "gcLvCategories");
		assertTrue(waitFor(() -> categories.getAdapter().getCount() == 4));
		assertNotNull(categories.getAdapter().getView(0, null, categories));
		String[] rows = {bob + "; Level 1; 20; " + alice + "; Level 1; 0; ", // achievement points
				alice + "; Level 1; 10; " + bob + "; Level 1; 0; ", // challenge points
				bob + "; Level 1; 2 medals; " + alice + "; Level 1; 0 medals; ",
				alice + "; Level 1; Best score 900 in Game monkeydef; " + bob + "; Level 1; Best score 500 in Game monkeydef; "};
		for (int i = 0; i < rows.length; i++) {
			categories.performItemClick(null, i, 0);
			ListView masters = find(child(shadowOf(a).getNextStartedActivity()), "gcLvMaster");
			waitFor(() -> shown(masters).length() > 0);
			assertEquals(rows[i], shown(masters));
		}
	}

	// A user cached over an hour ago is updated when stored again, not stored a second time.
	@Test
	public void aUserCachedAnHourAgoIsStoredOnce() {
		GameCommunityDbHelper db = GameCommunityDbHelper.getInstance(app.get());
		User user = new User("42", "http://localhost/42.png");
		db.saveUser(user);
		db.getWritableDatabase().execSQL("UPDATE User SET updateDate = ?", new Object[] {"2000-01-01 00:00:00"});
		db.saveUser(user);
		assertEquals(1, db.queryUsers("uid = ?", new String[] {"42"}, false).size());
	}
}
