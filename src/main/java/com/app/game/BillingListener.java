/*
 * Routes callbacks to GameData: a and c apply the item effect, while b grants the reward, counts
 * and flags the purchase, then saves.
 */
package com.app.game;

class BillingListener implements cn.telvebex.gamebilling.b.n {

	@Override
	public void a(String arg0) {
		GameData.applyItemEffect();
	}

	@Override
	public void b(String arg0) {
		GameData.applyPurchaseReward();
		GameData.extraData[GameData.purchaseIndex]++;
		// 购买成功标记
		GameData.purchased[GameData.purchaseIndex] = true;
		// 存储购买的次数
		GameData.save();
	}

	@Override
	public void c(String arg0) {
		GameData.applyItemEffect();
	}
}
