/*
 * Stand-in for the billing SDK (obfuscated name a): there is no payment service, so every purchase answers
 * "not paid" through n.a. n.a and n.c are both "not paid" in the game (BillingListener sends both to
 * GameData.applyItemEffect) and their names do not tell failure from cancellation; the stand-in calls n.a, the
 * first of the two, and never n.c. Only a test's own call to setPaidForTest makes the next purchase answer paid (n.b).
 */
package cn.telvebex.gamebilling.b;

import android.app.Activity;
import android.content.Context;

public class a {
	static Activity activity;
	private static boolean paidOnce;

	/** init */
	public static void a(Activity act) {
		activity = act;
	}

	/** pay: answers at once through the callback */
	public static void a(Context context, boolean confirm, boolean repeat, String productId, n callback) {
		if (activity == null)
			throw new IllegalStateException("billing not initialised");
		if (paidOnce) {
			paidOnce = false;
			callback.b(productId);
		} else {
			callback.a(productId);
		}
	}

	/** For tests only: the next purchase answers paid. */
	public static void setPaidForTest() {
		paidOnce = true;
	}
}
