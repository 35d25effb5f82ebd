/*
 * Handles clicks in the dialog that GameItemClickListener builds for a UserGameInfo row, using the
 * adapter context held by that listener. Item 0 opens the game's home screen and item 1 shares it.
 * The name and detail URL come from the nested game, and GameItemClickListener shows this dialog
 * only when that nested game is non-null.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.UserGameInfo;
import cn.telvebex.gamecommunity.view.ShareCategoryDialog;

class GameDialogItemListener implements DialogInterface.OnClickListener {
	
	final GameItemClickListener listener;
	private final UserGameInfo game;
	
	GameDialogItemListener(GameItemClickListener gameItemClickListener, UserGameInfo userGameInfo) {
		listener = gameItemClickListener;
		game = userGameInfo;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		// There is no detail-URL item here, so index 1 is share and every other index does
		// nothing.
		switch (which) {
		case 0:
			Intent intent = new Intent(listener.owner.context, CommunityChildActivity.class);
			intent.putExtra("viewKey", "GAME_HOME");
			intent.putExtra("gameId", game.getProductId());
			intent.putExtra("gameName", game.game.getGameName());
			listener.owner.context.startActivity(intent);
			break;
		case 1:
			ShareCategoryDialog shareCategoryDialog = new ShareCategoryDialog(listener.owner.context);
			shareCategoryDialog.setGameInfo(game.getProductId(), game.game.getGameName(),
					game.game.getGameDetailsUrl());
			shareCategoryDialog.init();
			shareCategoryDialog.show(listener.owner.context);
			break;
		default:
			break;
		}
	}
}
