package cn.telvebex.gamecommunity.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.cl.def.cm.monkey.CMIDlet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stub.server.CommunityServer;

// Score submits, the rank popup, the offline queue and the leaderboard screens, from CMIDlet's start.
@RunWith(com.app.game.J2meRunner.class)
public class ScoreTest extends SdkRun {
	final List<String> results = new ArrayList<>();

	// Dedupe records live in a static map; each test is a fresh run of the program.
	@Before
	@Override
	public void startProgram() {
		CommunitySdk.stateValues.clear();
		super.startProgram();
	}

	// Submits through commitScoreWithCallback and waits for the caller's callback.
	void submit(String board, long score) {
		int before = results.size();
		CommunitySdk.getInstance().commitScoreWithCallback(board, score, new SubmitResultCallback() {
			public void onResult(String message) {
				results.add(message);
			}

			public void onMessage(String message) {
				results.add("failed " + message);
			}
		});
		assertTrue(waitFor(() -> results.size() > before));
	}

	static String text(Activity a, String id) {
		return ((TextView) a.findViewById(ResourceUtil.getResourceId(id))).getText().toString();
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
		CommunitySdk.getInstance().commitScoreWithCallback("0", 1200, null);
		submit("0", 900);
		assertEquals(2, results.size());
	}

	// With CMIDlet's empty game id the SavedData table takes no row, so the game here passes its id.
	@Test
	public void anUnreachableSubmitIsQueuedAndSentAfterTheNextLogin() {
		ApiFacade.startWithParams(CMIDlet.midlet, "", "", "", "g1", "");
		settle();
		login("ann", "secret1");
		CommunityServer.stop();
		submit("0", 700);
		assertTrue(results.get(0).startsWith("failed"));
		GameCommunityDbHelper db = GameCommunityDbHelper.getInstance(CMIDlet.midlet);
		assertEquals(1, db.listAllSavedData().size());
		CommunityServer.start(18765);
		CommunitySdk.stateValues.clear(); // the next run of the program
		login("ann", "secret1");
		ApiFacade.start(CMIDlet.midlet);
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
}
