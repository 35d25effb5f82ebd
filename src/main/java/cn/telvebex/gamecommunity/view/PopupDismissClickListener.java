/*
 * Click handler inside TitlePopupMenu: it closes the popup if it is open and, when the menu's
 * context is a CommunityActivity, reloads that activity's current page.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityActivity;

class PopupDismissClickListener implements View.OnClickListener {

	final TitlePopupMenu owner;

	PopupDismissClickListener(TitlePopupMenu titlePopupMenu) {
		owner = titlePopupMenu;
	}

	@Override
	public void onClick(View v) {
		if (owner.popupWindow.isShowing()) {
			owner.popupWindow.dismiss(); // 隐藏菜单
		}
		// Any other context type gets only the dismissal.
		if (owner.context instanceof CommunityActivity) {
			((CommunityActivity) owner.context).refreshCurrentPage();
		}
	}

}
