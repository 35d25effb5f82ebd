package cn.telvebex.gamecommunity.achievement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.SdkRun;
import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.AccountInfo;
import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.FriendAcceptCallback;
import cn.telvebex.gamecommunity.api2.FriendAddCallback;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.api2.UserApi;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.view.TabView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// Achievements and medals, from unlockAchievement to the screens that list them.
@RunWith(com.app.game.J2meRunner.class)
public class AchievementTest extends SdkRun {

	private final List<ActivityController<?>> screens = new ArrayList<>();

	// Screens are closed before the program stops, as BACK would (CommunityActivity keeps its pages in a static
	// cache until it is destroyed).
	@After
	public void closeScreens() {
		for (ActivityController<?> c : screens)
			c.pause().stop().destroy();
	}

	static String uid() {
		return session().getLoginSession().getUserId();
	}

	// login() returns at once while another user is signed in: this waits for the account's own session.
	static String signIn(String account) {
		login(account, "pw");
		assertTrue(waitFor(() -> account.equals(session().getLoginSession().getAccount())));
		return uid();
	}

	static AccountInfo stored(String id) {
		return GameCommunityDbHelper.getInstance(CommunitySdk.getInstance().getContext()).findUserAchievement(uid(), id);
	}

	// Unlocks id as the signed-in user and waits until the answer is stored.
	static void unlock(String id) {
		CommunitySdk.getInstance().unlockAchievement(id);
		assertTrue(waitFor(() -> stored(id) != null));
	}

	static <T extends View> T find(View root, String id) {
		return root.findViewById(ResourceUtil.getResourceId(id));
	}

	// A community page opened the way RemindDialog and the leaderboard link open one.
	Activity page(String key) {
		Intent intent = new Intent(CommunitySdk.getInstance().getContext(), CommunityActivity.class);
		intent.putExtra("DefaultFunctionKey", key);
		return open(Robolectric.buildActivity(CommunityActivity.class, intent));
	}

	// The child screen the last click started.
	Activity child(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(next);
		return open(Robolectric.buildActivity(CommunityChildActivity.class, next));
	}

	Activity open(ActivityController<?> c) {
		screens.add(c);
		return c.setup().get();
	}

	// Waits until the list's adapter holds n rows of data (no empty or loading row).
	static ListView rows(View root, String id, int n) {
		ListView list = find(root, id);
		assertTrue(id, waitFor(() -> list.getAdapter() != null && list.getAdapter().getItem(n - 1) != null
				&& list.getAdapter().getItem(n) == null));
		return list;
	}

	static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	static void click(ListView list, int i) {
		list.performItemClick(row(list, i), i, list.getAdapter().getItemId(i));
	}

	static String text(View root, String id) {
		return ((TextView) find(root, id)).getText().toString();
	}

	@Test
	public void unlockWithoutIdShowsToast() {
		CommunitySdk.getInstance().unlockAchievement("");
		assertEquals(CommunitySdk.getString2(ResourceUtil.getStringId("gc_achievement_unlock_no_id")),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unlockIsStoredForUserAndSentOnce() {
		signIn("amy");
		CommunitySdk.getInstance().unlockAchievement("7");
		assertTrue(waitFor(() -> ShadowToast.showedToast("Achievement 7 unlocked")));
		assertTrue(stored("7").getCompleteDate().matches("\\d\\d:\\d\\d:\\d\\d"));
		ShadowToast.reset();
		CommunitySdk.getInstance().unlockAchievement("7");
		settle();
		assertFalse(ShadowToast.showedToast("Achievement 7 unlocked"));
	}

	@Test
	public void gameAchievementsShowWhatUserUnlocked() {
		signIn("bob");
		unlock("18");
		signIn("amy");
		unlock("17");
		Activity a = page("ACHIEVEMENT");
		View view = a.getWindow().getDecorView();
		ListView list = rows(view, "gcLvAchievements", 2);
		View seven = row(list, list.getAdapter().getItemId(0) == 17 ? 0 : 1);
		View eight = row(list, list.getAdapter().getItemId(0) == 18 ? 0 : 1);
		assertEquals(View.VISIBLE, find(seven, "gcIvAchievementUnlock").getVisibility());
		assertFalse(text(seven, "gcTvAchievementUnlockTime").isEmpty());
		assertEquals(View.GONE, find(eight, "gcIvAchievementUnlock").getVisibility());
		assertEquals("Unlocked: 1/2", text(view, "gcTvAchievementNum"));
		assertEquals("Points: 10/20", text(view, "gcTvAchievementPoint"));
	}

	@Test
	public void playerOpensThatUsersAchievements() {
		String bob = signIn("bob");
		unlock("28");
		signIn("amy");
		unlock("27");
		Activity a = page("ACHIEVEMENT");
		View view = a.getWindow().getDecorView();
		rows(view, "gcLvAchievements", 2);
		((TabView) find(view, "gcTabView")).clickTab(2);
		ListView players = rows(view, "gcLvAchievements", 2);
		int i = bob.equals(((User) players.getAdapter().getItem(0)).getUid()) ? 0 : 1;
		assertEquals("10", text(row(players, i), "gcTvFeint"));
		click(players, i);
		View user = child(a).getWindow().getDecorView();
		ListView list = rows(user, "gcLvAchievements", 2);
		for (i = 0; i < 2; i++)
			assertEquals(list.getAdapter().getItemId(i) == 28, ((Achievement) list.getAdapter().getItem(i)).isUnlocked());
	}

	@Test
	public void achievementHoldersArePaged() {
		for (int i = 0; i < 11; i++) {
			signIn("p" + i);
			unlock("3");
		}
		Activity a = page("ACHIEVEMENT");
		View view = a.getWindow().getDecorView();
		click(rows(view, "gcLvAchievements", 1), 0);
		View holders = child(a).getWindow().getDecorView();
		rows(holders, "gcLvUsers", 10);
		assertEquals("Achievement 3", text(holders, "gcTvAchievementName"));
		holders.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
		holders.layout(0, 0, 480, 8000);
		rows(holders, "gcLvUsers", 11);
	}

	@Test
	public void medalsAndFriendsHoldingOne() {
		String amy = signIn("amy");
		String bob = signIn("bob");
		unlock("45");
		boolean[] done = new boolean[1];
		UserApi.addFriend(amy, new FriendAddCallback() {
			public void onAdded() {
				done[0] = true;
			}

			public void onMessage(String message) {
				fail(message);
			}
		});
		assertTrue(waitFor(() -> done[0]));
		signIn("amy");
		User.acceptFriend(bob, new FriendAcceptCallback() {
			public void onAccepted(String message) {
				done[0] = false;
			}

			public void onMessage(String message) {
				fail(message);
			}
		});
		assertTrue(waitFor(() -> !done[0]));
		Activity a = page("USERMEDAL");
		ListView medals = rows(a.getWindow().getDecorView(), "gcLvMedals", 1);
		assertEquals("Achievement 45", text(row(medals, 0), "achievement_name"));
		click(medals, 0);
		ListView holders = rows(child(a).getWindow().getDecorView(), "gcLvMedals", 1);
		assertEquals(bob, ((User) holders.getAdapter().getItem(0)).getUid());
	}

	@Test
	public void titleChosenFromMedal() {
		signIn("amy");
		unlock("46");
		Intent intent = new Intent(CommunitySdk.getInstance().getContext(), CommunityChildActivity.class);
		intent.putExtra("viewKey", "USER_PROFILE");
		View profile = open(Robolectric.buildActivity(CommunityChildActivity.class, intent)).getWindow().getDecorView();
		find(profile, "gcTvChangeTitle").performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		ListView medals = rows(dialog.getWindow().getDecorView(), "gcLvMedals", 1);
		click(medals, 0);
		assertTrue(waitFor(() -> !dialog.isShowing()));
		assertEquals("Achievement 46", text(profile, "gcTvUserTitle"));
		assertEquals("Achievement 46", CommunitySdk.getInstance().getCurrentUser().getUserTitle());
	}
}
