/*
 * Row click handler for GameListAdapter; it shows a titled dialog whose items come from a resource
 * array, and GameDialogItemListener handles them for the same UserGameInfo.
 */
package cn.telvebex.gamecommunity.adapter;

import android.app.AlertDialog;
import android.view.View;

import cn.telvebex.gamecommunity.api2.UserGameInfo;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class GameItemClickListener implements View.OnClickListener {
	
	final GameListAdapter owner;
	private final UserGameInfo game;
	
	GameItemClickListener(GameListAdapter gameListAdapter, UserGameInfo userGameInfo) {
		owner = gameListAdapter;
		game = userGameInfo;
	}
	
	@Override
	public void onClick(View view) {
		// A row whose game or nested GameInfo is null does nothing on click, so
		// GameDialogItemListener never reads a null nested game.
		if (game != null && game.game != null) {
			(new AlertDialog.Builder(owner.context)).setTitle(
					ResourceUtil.getStringId("gc_friend_dialog_title")).setItems(
					ResourceUtil.getArrayId("gc_array_usergame_dialog"),
					new GameDialogItemListener(this, game)).create().show();
		}
	}
}
