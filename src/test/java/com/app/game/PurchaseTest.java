package com.app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(J2meRunner.class)
public class PurchaseTest extends GameRun {
	@Test
	public void unpaidPurchaseRunsTheNotPaidPathAndRestoresTheShop() {
		GameData.purchased[1] = false;
		choose(1);
		choose(1);
		assertEquals(CGame.STATE_LOST, CGame.state);
		assertEquals(SceneManager.SHOP, SceneManager.state);
		assertFalse(CGame.paying);
		assertFalse(GameData.purchased[1]);
	}

	@Test
	public void paidPurchaseGivesItsRewardAndIsRestoredOnTheNextStart() {
		GameData.purchased[6] = false;
		CGame.unitLevels[2] = 0;
		int money = CGame.money;
		cn.telvebex.gamebilling.b.a.setPaidForTest();
		choose(1);
		choose(6);
		assertTrue(GameData.purchased[6]);
		assertEquals(money + 300, CGame.money);
		assertEquals(1, CGame.unitLevels[2]);

		stop();
		GameData.purchased[6] = false;
		CGame.money = 0;
		app = Robolectric.buildActivity(com.cl.def.cm.monkey.CMIDlet.class).setup();
		assertTrue(GameData.purchased[6]);
		assertEquals(money + 300, CGame.money);
	}
}
