package com.app.game;

import static cn.telvebex.gamecommunity.challenge.ChallengeTest.confirm;
import static cn.telvebex.gamecommunity.challenge.ChallengeTest.details;
import static cn.telvebex.gamecommunity.challenge.ChallengeTest.find;
import static cn.telvebex.gamecommunity.challenge.ChallengeTest.open;
import static cn.telvebex.gamecommunity.challenge.ChallengeTest.pickOpponents;
import static cn.telvebex.gamecommunity.challenge.ChallengeTest.submit;
import static cn.telvebex.gamecommunity.challenge.ChallengeTest.tab;
import static cn.telvebex.gamecommunity.challenge.ChallengeTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import cn.telvebex.gamecommunity.SdkRun;
import cn.telvebex.gamecommunity.activity.CommunityActivity;

import com.cl.def.cm.monkey.CMIDlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// A challenge started in the community plays the game's level, whose score the challenge gets once.
@RunWith(J2meRunner.class)
public class ChallengePlayTest extends SdkRun {
	static ActivityController<CommunityActivity> page;

	// Leaves the community page last opened, and opens the challenge page.
	static Activity challengePage() {
		if (page != null)
			page.pause().stop().destroy();
		page = Robolectric.buildActivity(CommunityActivity.class,
				new Intent(CMIDlet.midlet, CommunityActivity.class).putExtra("DefaultFunctionKey", "CHALLENGER")).setup();
		settle();
		return page.get();
	}

	static String name(String account) {
		login(account, "pw");
		return session().getLoginSession().getName();
	}

	// Plays the started level to its end and returns its score.
	static int play() {
		assertEquals(CGame.STATE_PLAYING, CGame.state);
		while (CGame.state == CGame.STATE_PLAYING)
			GameRun.frames(10);
		settle();
		return ChallengeRecord.instance.score;
	}

	// The situation page of the first of my challenges.
	static ListView situation() {
		Activity home = challengePage();
		details(tab(home, 1, "gcTvChallenges"), 0).getChildAt(2).performClick();
		return find(open(shadowOf(home).getNextStartedActivity()), "gcLvSituation");
	}

	@Test
	public void aStartedChallengeGetsTheScoreOfTheLevelItStarts() {
		String bob = name("bob"), carol = name("carol");
		login("alice", "pw");
		Activity home = challengePage();
		find(home, "gcBtnChallenge").performClick();
		Activity form = open(shadowOf(home).getNextStartedActivity());
		((Spinner) find(form, "gcSpinnerChallengeType")).setSelection(1);
		settle();
		pickOpponents(form, bob + "|" + carol);
		((EditText) find(form, "gcEdtTimes")).setText("3");
		submit(form, null);

		// bob starts it with OK in its details dialog, and plays the level to its end
		login("bob", "pw");
		details(tab(challengePage(), 1, "gcTvChallenges"), 0).getChildAt(1).performClick();
		String score = "Score: " + play();
		assertEquals(score, text(situation().getChildAt(0), "gcTvHisScore"));
		// a richer level from the menu (the end screen goes back to it) adds nothing to the challenge
		GameRun.choose(0);
		GameRun.choose(0);
		ChallengeRecord.instance.score = 1000;
		play();
		ListView ranks = situation();
		assertEquals(1, ranks.getAdapter().getCount());
		assertEquals(score, text(ranks.getChildAt(0), "gcTvHisScore"));

		// carol plays the arena she creates from "Play it now?"
		login("carol", "pw");
		home = challengePage();
		find(home, "gcBtnChallenge").performClick();
		form = open(shadowOf(home).getNextStartedActivity());
		((Spinner) find(form, "gcSpinnerChallengeType")).setSelection(2);
		((Spinner) find(form, "gcSpinnerArena")).setSelection(2);
		settle();
		((EditText) find(form, "gcEdtArenaName")).setText("Noon arena");
		((EditText) find(form, "gcEdtTimes")).setText("3");
		find(form, "gcBtnSubmit").performClick();
		settle();
		confirm(AlertDialog.BUTTON_POSITIVE);
		score = "Score: " + play();
		ranks = situation();
		assertEquals(carol, text(ranks.getChildAt(0), "gcTvUserName"));
		assertEquals(score, text(ranks.getChildAt(0), "gcTvScore"));

		// alice ends her challenge: bob has won it
		login("alice", "pw");
		home = challengePage();
		details(tab(home, 1, "gcTvChallenges"), 0).getChildAt(3).performClick();
		confirm(AlertDialog.BUTTON_POSITIVE);
		login("bob", "pw");
		assertEquals("Won 1, lost 0, win rate 100%", text(challengePage().getWindow().getDecorView(), "gcTvResult"));
	}
}
