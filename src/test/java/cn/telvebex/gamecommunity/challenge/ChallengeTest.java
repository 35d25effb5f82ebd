package cn.telvebex.gamecommunity.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.telvebex.gamecommunity.SdkRun;
import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.ChallengeSituationCallback;
import cn.telvebex.gamecommunity.api2.ChallengeUser;
import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.api2.UserSponsorChallengeListener;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.view.TabView;

import com.app.game.J2meRunner;
import com.cl.def.cm.monkey.CMIDlet;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Challenges through the CHALLENGER page: alice challenges bob (1 vs N) and opens an arena.
@RunWith(J2meRunner.class)
public class ChallengeTest extends SdkRun {
	public static <T extends View> T find(Activity a, String id) {
		return a.findViewById(ResourceUtil.getResourceId(id));
	}

	public static Activity open(Intent intent) {
		Activity a = Robolectric.buildActivity(CommunityChildActivity.class, intent).setup().get();
		settle();
		return a;
	}

	public static ListView tab(Activity a, int index, String list) {
		((TabView) find(a, "gcTabView")).clickTab(index);
		settle();
		return find(a, list);
	}

	public static void confirm(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		settle();
	}

	public static String text(View row, String id) {
		return ((TextView) row.findViewById(ResourceUtil.getResourceId(id))).getText().toString();
	}

	public static void submit(Activity form, String refusal) {
		find(form, "gcBtnSubmit").performClick();
		settle();
		if (refusal != null)
			assertEquals(form.getString(ResourceUtil.getStringId(refusal)), ShadowToast.getTextOfLatestToast());
		else
			confirm(AlertDialog.BUTTON_NEGATIVE);
	}

	// Picks the game's players whose names match in the challenge form's opponent search; returns the form's opponents.
	public static String pickOpponents(Activity form, String names) {
		EditText user = find(form, "gcEdtUser");
		user.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		Intent searching = shadowOf(form).getNextStartedActivity();
		Activity search = open(searching);
		ListView players = tab(search, 1, "gcLvGameUsers");
		for (int i = 0; i < players.getChildCount(); i++)
			if (text(players.getChildAt(i), "gcTvUserName").matches(names))
				players.performItemClick(players.getChildAt(i), i, 0);
		find(search, "gcBtnOK").performClick();
		shadowOf(form).receiveResult(searching, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		return user.getText().toString();
	}

	// The details dialog of a row of "my challenges"; its buttons: start, situation, remove, cancel.
	public static ViewGroup details(ListView list, int row) {
		list.performItemClick(list.getChildAt(row), row, 0);
		return (ViewGroup) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
	}

	@Test
	public void challengesAreCreatedPlayedEndedAndRemoved() {
		login("bob", "pw2");
		CommunitySdk.getInstance().commitScoreWithCallback("1", 500, null);
		settle();
		login("alice", "pw1");
		Activity home = Robolectric.buildActivity(CommunityActivity.class,
				new Intent(app.get(), CommunityActivity.class).putExtra("DefaultFunctionKey", "CHALLENGER")).setup().get();
		settle();
		find(home, "gcBtnChallenge").performClick();
		Activity form = open(shadowOf(home).getNextStartedActivity());
		// the leaderboards are the game's levels, which the challenge page loaded
		assertEquals("Leaderboard 1", ((Spinner) find(form, "gcSpinnerLeaderboard")).getSelectedItem().toString());
		((Spinner) find(form, "gcSpinnerChallengeType")).setSelection(1);
		settle();
		// the opponent is picked among the game's players
		assertEquals("player10001", pickOpponents(form, "player10001"));
		submit(form, "gc_challenge_need_avail_times");
		((EditText) find(form, "gcEdtTimes")).setText("3");
		submit(form, null);
		((Spinner) find(form, "gcSpinnerChallengeType")).setSelection(2);
		((Spinner) find(form, "gcSpinnerArena")).setSelection(2);
		settle();
		submit(form, "gc_challenge_arena_name_empty");
		((EditText) find(form, "gcEdtArenaName")).setText("Evening arena");
		submit(form, null);

		assertEquals(2, tab(home, 0, "gcTvChallenges").getAdapter().getCount());
		ListView mine = tab(home, 1, "gcTvChallenges");
		assertEquals(2, mine.getAdapter().getCount());
		Challenger arena = (Challenger) mine.getItemAtPosition(0);
		assertEquals(5, arena.getChallengerType());
		assertEquals(1, ((Challenger) mine.getItemAtPosition(1)).getChallengerType());

		// both play the arena; its situation ranks them by score
		Challenger.uploadChallengeScore(arena.getChallengerId(), "1", 700, null);
		login("bob", "pw2");
		Challenger.uploadChallengeScore(arena.getChallengerId(), "1", 900, null);
		login("alice", "pw1");
		details(mine, 0).getChildAt(2).performClick();
		ListView ranks = find(open(shadowOf(home).getNextStartedActivity()), "gcLvSituation");
		assertEquals(2, ranks.getAdapter().getCount());
		assertEquals("player10001", text(ranks.getChildAt(0), "gcTvUserName"));
		assertEquals("1", text(ranks.getChildAt(0), "gcTvRank"));
		assertEquals("player10003", text(ranks.getChildAt(1), "gcTvUserName"));

		// removing the 1 vs N challenge ends it (it moves to the results), the arena is deleted
		details(mine, 1).getChildAt(3).performClick();
		confirm(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Challenge ended, winner: nobody", ShadowToast.getTextOfLatestToast());
		details(mine, 0).getChildAt(3).performClick();
		confirm(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Challenge removed", ShadowToast.getTextOfLatestToast());
		assertNull(mine.getItemAtPosition(0));
		ListView results = tab(home, 2, "gcTvChallenges");
		assertEquals(1, results.getAdapter().getCount());
		assertEquals(1, ((Challenger) results.getItemAtPosition(0)).getChallengerType());
	}

	// A challenge score sent while offline waits in the offline queue and goes out after the next login.
	@Test
	public void anOfflineChallengeScoreIsSentAfterTheNextLogin() {
		login("alice", "pw1");
		shadowOf(CMIDlet.midlet).clearNextStartedActivities();
		final String[] id = new String[1];
		Challenger arena = new Challenger();
		arena.setChallengerType(5);
		Challenger.submitChallenge(arena, new UserSponsorChallengeListener() {
			public void onLoaded(String challengeId, Challenger challenger) {
				id[0] = challengeId;
			}

			public void onMessage(String message) {
			}
		});
		assertTrue(waitFor(() -> id[0] != null));
		ConnectivityManager net = (ConnectivityManager) CMIDlet.midlet.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = net.getActiveNetworkInfo();
		shadowOf(net).setActiveNetworkInfo(null);
		Challenger.uploadChallengeScore(id[0], "0", 800, null);
		settle();
		GameCommunityDbHelper db = GameCommunityDbHelper.getInstance(CMIDlet.midlet);
		assertEquals(1, db.listAllSavedData().size());
		shadowOf(net).setActiveNetworkInfo(online);
		CommunitySdk.stateValues.clear(); // the next run of the program
		login("alice", "pw1");
		Robolectric.buildActivity(CommunityActivity.class, shadowOf(CMIDlet.midlet).getNextStartedActivity()).setup();
		assertTrue(db.listAllSavedData().isEmpty());
		final int[] score = new int[1];
		assertTrue(waitFor(() -> {
			ChallengeUser.loadSituation(id[0], 1, 10, new ChallengeSituationCallback() {
				public void onSituationLoaded(List<ChallengeUser> users, int current, int pages) {
					score[0] = users.isEmpty() ? 0 : users.get(0).getChallengeScore();
				}

				public void onMessage(String message) {
				}
			});
			settle();
			return score[0] == 800;
		}));
	}
}
