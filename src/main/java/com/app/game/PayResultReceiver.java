/*
 * Records the outcome of a purchase broadcast in GameData flags and counts successes, then
 * unregisters itself, so one registration handles one result.
 */
package com.app.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PayResultReceiver extends BroadcastReceiver {

	// 购买物品之后返回
	@Override
	public void onReceive(Context context, Intent intent) {
		switch (getResultCode()) {
		// -1 is Activity.RESULT_OK; any other code marks the purchase as failed.
		case -1:
			GameData.busy = false;
			GameData.failed = false;
			GameData.waiting = true;
			GameData.extraData[GameData.purchaseIndex]++;
			break;
		default:
			GameData.busy = false;
			GameData.waiting = false;
			GameData.failed = true;
			break;
		}
		context.unregisterReceiver(this);
	}
}
