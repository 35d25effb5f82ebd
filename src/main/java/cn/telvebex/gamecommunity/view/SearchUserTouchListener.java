/*
 * Opens the user-search screen from a ShareCreateView when a touch is lifted, asking for a result
 * with request code 11.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;

class SearchUserTouchListener implements View.OnTouchListener {
	final ShareCreateView owner;

	SearchUserTouchListener(ShareCreateView view) {
		owner = view;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Acts only on ACTION_UP. It returns false, so the event still reaches the view's
		// other handlers.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Intent intent = new Intent(owner.activity, CommunityChildActivity.class);
			intent.putExtra("viewKey", "SEARCH_USER");
			// userFuncType 1 and searchUserCount 5 are sent along with the owner's current
			// userIds.
			intent.putExtra("userFuncType", 1);
			intent.putExtra("userIds", owner.userIds);
			intent.putExtra("searchUserCount", 5);
			// Result code 11 is the same code that SelectUsersConfirmListener passes to setResult.
			owner.activity.startActivityForResult(intent, 11);
		}
		return false;
	}
}
