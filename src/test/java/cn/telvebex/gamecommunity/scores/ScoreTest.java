package cn.telvebex.gamecommunity.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.SdkRun;
import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api.ApiFacade;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.Achievement2;
import cn.telvebex.gamecommunity.api2.ItemPageCallback;
import cn.telvebex.gamecommunity.api2.SubmitResultCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.util.ScoreRequest;
import cn.telvebex.gamecommunity.view.TabView;

import com.cl.def.cm.monkey.CMIDlet;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

// Score submits, the rank popup, the offline queue and the leaderboard screens, from CMIDlet's start.
@RunWith(com.app.game.J2meRunner.class)
public class ScoreTest extends SdkRun {
	final List<String> results = new ArrayList<>();

	// Community pages live in a static map; each test is a fresh run of the program.
	@Before
	public void freshPages() {
		CommunityActivity.viewCache.clear();
	}

	// Submits through commitScoreWithCallback; the caller's callback records the result.
	void send(String board, long score) {
		CommunitySdk.getInstance().commitScoreWithCallback(board, score, new SubmitResultCallback() {
			public void onResult(String message) {
				results.add(message);
			}

			public void onMessage(String message) {
				results.add("failed " + message);
			}
		});
	}

	void submit(String board, long score) {
		int before = results.size();
		send(board, score);
		assertTrue(waitFor(() -> results.size() > before));
	}

	@Test
	public void reportShowsTheRankPopup() {
		login("bob", "secret2");
		submit("0", 5000);
		assertEquals("Score submitted", results.get(0));
		login("ann", "secret1");
		ApiFacade.report(CMIDlet.midlet, "0", 1200);
		assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
		AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
		TextView rank = popup.findViewById(ResourceUtil.getResourceId("gcTvScoreRank"));
		assertEquals("Your score is 1200, rank 2.", rank.getText().toString());
		ListView top = popup.findViewById(ResourceUtil.getResourceId("gcLvScore"));
		assertEquals(2, top.getAdapter().getCount());
	}

	@Test
	public void theSameScoreAgainIsNotSent() {
		login("ann", "secret1");
		submit("0", 1200);
		send("0", 1200);
		submit("0", 900);
		settle();
		assertEquals(2, results.size());
	}

	@Test
	public void anOfflineSubmitIsQueuedAndSentAfterTheNextLogin() {
		login("ann", "secret1");
		shadowOf(CMIDlet.midlet).clearNextStartedActivities();
		ConnectivityManager net = (ConnectivityManager) CMIDlet.midlet.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = net.getActiveNetworkInfo();
		shadowOf(net).setActiveNetworkInfo(null);
		submit("0", 700);
		assertEquals("failed " + CMIDlet.midlet.getString(ResourceUtil.getStringId("gc_error_network")), results.get(0));
		GameCommunityDbHelper db = GameCommunityDbHelper.getInstance(CMIDlet.midlet);
		assertEquals(1, db.listAllSavedData().size());
		shadowOf(net).setActiveNetworkInfo(online);
		CommunitySdk.stateValues.clear(); // the next run of the program
		login("ann", "secret1");
		Robolectric.buildActivity(CommunityActivity.class, shadowOf(CMIDlet.midlet).getNextStartedActivity()).setup();
		assertTrue(db.listAllSavedData().isEmpty());
		final long[] best = new long[1];
		assertTrue(waitFor(() -> {
			Achievement2.loadScores(new ScoreRequest("", "0", 0, 0), 1, 8, new ItemPageCallback() {
				public void onPageLoaded(Achievement2 mine, List entries, int pages, int page) {
					best[0] = mine == null ? 0 : mine.getScore();
				}

				public void onMessage(String message) {
				}
			});
			settle();
			return best[0] == 700;
		}));
	}

	// The shown row at position i of a list, as its adapter draws it.
	static String row(ListView list, int i, String id) {
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(ResourceUtil.getResourceId(id))).getText().toString();
	}

	static ListView list(Activity a, String id) {
		return a.findViewById(ResourceUtil.getResourceId(id));
	}

	@Test
	public void theLeaderboardListsCategoriesOpensABoardAndItsTabsShowTheSpans() {
		login("ann", "secret1");
		submit("5", 300);
		shadowOf(CMIDlet.midlet).clearNextStartedActivities();
		ApiFacade.report(CMIDlet.midlet, "0", 1200);
		assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		Activity community = Robolectric.buildActivity(CommunityActivity.class, shadowOf(CMIDlet.midlet).getNextStartedActivity()).setup().get();
		assertTrue(waitFor(() -> list(community, "gcLvCategories") != null && list(community, "gcLvCategories").getAdapter().getCount() == 2));
		ListView categories = list(community, "gcLvCategories");
		assertEquals("Leaderboard 5", row(categories, 0, "gcTvCategoryTitle"));
		assertEquals("Leaderboard 0", row(categories, 1, "gcTvCategoryTitle"));
		categories.performItemClick(null, 1, 1);
		Activity board = Robolectric.buildActivity(CommunityChildActivity.class, shadowOf(community).getNextStartedActivity()).setup().get();
		TabView tabs = board.findViewById(ResourceUtil.getResourceId("gcTabView"));
		for (int tab = 0; tab < 4; tab++) {
			tabs.clickTab(tab);
			ListView scores = list(board, "gcLvScores");
			// the user's own entry heads the page, then the ranking
			assertTrue(waitFor(() -> scores.getAdapter().getCount() == 2 && scores.getAdapter().getItem(1) != null));
			assertEquals("Score: 1200", row(scores, 1, "gcTvScore"));
		}
	}

	@Test
	public void pagingLoadsTheNextPage() {
		for (int i = 0; i < 9; i++) {
			login("p" + i, "pw");
			submit("0", 100 + i);
		}
		Intent intent = new Intent(CMIDlet.midlet, CommunityChildActivity.class).putExtra("viewKey", "LEADERBOARD_SCORE").putExtra("leaderboard_id", "0");
		Activity board = Robolectric.buildActivity(CommunityChildActivity.class, intent).setup().get();
		ListView scores = list(board, "gcLvScores");
		assertTrue(waitFor(() -> scores.getAdapter().getCount() == 10));
		assertEquals("Score: 108", row(scores, 1, "gcTvScore"));
		scores.measure(0, 0);
		scores.layout(0, 0, 480, 5000);
		assertTrue(waitFor(() -> scores.getAdapter().getCount() == 10 && scores.getAdapter().getItem(9) != null));
		assertEquals("Score: 100", row(scores, 9, "gcTvScore"));
	}

	@Test
	public void theGameReportsItsScoreAtTheLevelsEnd() {
		login("ann", "secret1");
		// menu item 0 plays the level; its towers beat both foes within 100 frames, for 20 points
		CMIDlet.display.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		CMIDlet.display.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70 * 100));
		assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
		TextView rank = ShadowDialog.getLatestDialog().findViewById(ResourceUtil.getResourceId("gcTvScoreRank"));
		assertEquals("Your score is 20, rank 1.", rank.getText().toString());
	}
}
