/*
 * Handles a tap on a share category. A category whose request path is ShareCreateActivity opens
 * the share-create screen with the dialog's game details, and any other category starts a
 * ShareLoginDialog for its menu key. Both paths dismiss the category dialog first.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.ClientMenu;

class ShareCategoryItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final ShareCategoryDialog owner;

	ShareCategoryItemClickListener(ShareCategoryDialog dialog) {
		owner = dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ClientMenu menu = (ClientMenu) parent.getItemAtPosition(position);
		// A null item is ignored and the dialog stays open.
		if (menu != null) {
			if ("ShareCreateActivity".equals(menu.getRequestPath())) {
				owner.dialog.dismiss();
				Intent intent = new Intent(owner.context,
						CommunityChildActivity.class);
				intent.putExtra("viewKey", "SHARE_CREATE");
				intent.putExtra("gameId", owner.gameId);
				intent.putExtra("gameName", owner.gameName);
				intent.putExtra("gameUrl", owner.gameUrl);
				owner.context.startActivity(intent);
			} else {
				owner.dialog.dismiss();
				// The login dialog is stored on the owner, so it stays referenced after the
				// category dialog closes.
				owner.gameShareDialog = new ShareLoginDialog(owner.context);
				// It receives the game id, menu key and prompt before showDialog displays it.
				owner.gameShareDialog.showLoginDialog(owner.gameId, menu.getMenuKey(),
						menu.getPromptDialog());
				owner.gameShareDialog.showDialog(owner.context);
			}
		}
	}
}
