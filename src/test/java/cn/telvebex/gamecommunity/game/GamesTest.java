package cn.telvebex.gamecommunity.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.SdkRun;
import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.api2.TopicalData;
import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.view.TabView;

import com.app.game.J2meRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Games: bob plays this game, posts a topic and shares the game with alice, who looks at the game pages.
@RunWith(J2meRunner.class)
public class GamesTest extends SdkRun {
	static <T extends View> T find(Activity a, String id) {
		return a.findViewById(ResourceUtil.getResourceId(id));
	}

	static List<String> texts(View v, List<String> into) {
		if (v instanceof TextView)
			into.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), into);
		return into;
	}

	static List<String> rows(ListView list) {
		return texts(list, new ArrayList<>());
	}

	ActivityController<CommunityActivity> shown;

	// Opens a page of the community screen; the one shown before is closed, which empties the page cache.
	Activity page(String key) {
		if (shown != null)
			shown.pause().stop().destroy();
		shown = Robolectric.buildActivity(CommunityActivity.class, new Intent().putExtra("DefaultFunctionKey", key)).setup();
		settle();
		return shown.get();
	}

	static Activity child(Intent intent) {
		Activity a = Robolectric.buildActivity(CommunityChildActivity.class, intent).setup().get();
		settle();
		return a;
	}

	static ListView tab(Activity a, int index, String list) {
		((TabView) find(a, "gcTabView")).clickTab(index);
		settle();
		return find(a, list);
	}

	void bobPlaysAndShares(boolean scores) {
		login("alice", "pw1");
		String alice = session().getLoginSession().getUserId();
		login("bob", "pw2");
		if (scores)
			CommunitySdk.getInstance().commitScoreWithCallback("0", 500, null);
		TopicalData.releaseTopical(null, "Great game", null);
		GameInfo.shareGame(null, alice, "try it", null);
		settle();
		login("alice", "pw1");
	}

	@Test
	public void myGamesFriendsGamesAndGameLists() {
		bobPlaysAndShares(false);
		Activity mine = page("USERGAME");
		assertEquals("[Game monkeydef, Best score: 0, Rank: 0]", rows(find(mine, "gcLvGames")).toString());
		assertEquals("[Game monkeydef, 2 players, shared 1 times, try it]", rows(tab(mine, 1, "gcLvGames")).toString());
		// each list asks for its own kind: alice has played the game and has no friends
		String[] keys = {"GAMEBRAND", "FRIENDGAME", "GUESSUSERLOVE", "USERLOVE", "NEWGAME", "GAMERECOMMEND"};
		boolean[] listed = {true, false, false, true, true, true};
		for (int i = 0; i < keys.length; i++) {
			ListView list = find(page(keys[i]), "gcLvGames");
			assertEquals(keys[i], listed[i], list.getItemAtPosition(0) != null);
		}
	}

	@Test
	public void gameHomeShowsDetailsFeedTopScoresAndCommentsAndMoreGames() {
		bobPlaysAndShares(true);
		Activity brand = page("GAMEBRAND");
		ListView games = find(brand, "gcLvGames");
		games.performItemClick(games.getChildAt(0), 0, 0);
		Activity home = child(shadowOf(brand).getNextStartedActivity());
		assertEquals("2 players", ((TextView) find(home, "gcTvUserNum")).getText().toString());
		assertEquals("[player10002 shared Game monkeydef in Game monkeydef, player10002 posted a topic in Game monkeydef, player10002 scored 500 on leaderboard 0 in Game monkeydef]", rows(tab(home, 0, "gcLvInfo")).toString());
		assertEquals("[1, player10002, Score: 500]", rows(tab(home, 1, "gcLvInfo")).subList(0, 3).toString());
		assertEquals("[Great game, 0 replies]", rows(tab(home, 3, "gcLvInfo")).subList(0, 2).toString());
		// the program's "more games" list; a game shows its summary
		CommunitySdk.openChildCommunity(app.get());
		Activity more = child(shadowOf(app.get()).getNextStartedActivity());
		games = find(more, "gcLvGames");
		games.performItemClick(games.getChildAt(0), 0, 0);
		assertEquals("2 players, 1 leaderboards", ShadowToast.getTextOfLatestToast());
	}

	// Taps a game row and picks an item of its dialog.
	static void choose(ListView list, int item) {
		list.getChildAt(0).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		settle();
	}

	static boolean shareMenuShown() {
		ListView menus = ShadowDialog.getLatestDialog().findViewById(ResourceUtil.getResourceId("gcLvShareCategory"));
		return menus != null && waitFor(() -> menus.getAdapter().getItem(1) != null);
	}

	@Test
	public void gameItemDialogsOpenGameHomeDetailsAndShare() {
		bobPlaysAndShares(false);
		Activity mine = page("USERGAME");
		// my games: game home, share
		choose(find(mine, "gcLvGames"), 0);
		assertEquals("2 players", ((TextView) find(child(shadowOf(mine).getNextStartedActivity()), "gcTvUserNum")).getText().toString());
		choose(find(mine, "gcLvGames"), 1);
		assertEquals(true, shareMenuShown());
		// friends' games: game home, details (the stand-in gives no details page), share
		ListView shared = tab(mine, 1, "gcLvGames");
		choose(shared, 0);
		assertEquals("GAME_HOME", shadowOf(mine).getNextStartedActivity().getStringExtra("viewKey"));
		choose(shared, 1);
		assertEquals(mine.getString(ResourceUtil.getStringId("gc_game_no_detail_url")), ShadowToast.getTextOfLatestToast());
		choose(shared, 2);
		assertEquals(true, shareMenuShown());
	}
}
