/*
 * Handles clicks in a game card's dialog, reaching the Context through GameItemClickListener2's
 * adapter. The tapped index picks the action: open the game's home screen, open its detail URL, or
 * show a share dialog for it. Indexes outside 0 to 2 do nothing.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.view.ShareCategoryDialog;

class GameCardDialogListener implements DialogInterface.OnClickListener {
	
	final GameItemClickListener2 listener;
	private final GameInfo game;
	
	GameCardDialogListener(GameItemClickListener2 gameitemclicklistener2, GameInfo gameinfo) {
		listener = gameitemclicklistener2;
		game = gameinfo;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		// which is the index of the tapped dialog item.
		switch (which) {
		case 0:
			// The extra keys viewKey, gameId and gameName must match what CommunityChildActivity
			// reads; GameDialogItemListener sends the same three.
			Intent intent = new Intent(listener.adapter.context, CommunityChildActivity.class);
			intent.putExtra("viewKey", "GAME_HOME");
			intent.putExtra("gameId", game.getProductId());
			intent.putExtra("gameName", game.getGameName());
			listener.adapter.context.startActivity(intent);
			break;
		case 1:
			// A game without a detail URL gets a short toast instead of an attempt to open an
			// empty address.
			if (TextUtils.isEmpty(game.getGameDetailsUrl())) {
				CommonUtil.showShortToast(listener.adapter.context, ResourceUtil
						.getStringId("gc_game_no_detail_url"));
			} else {
				CommonUtil.openUrl(listener.adapter.context, game.getGameDetailsUrl());
			}
			break;
		case 2:
			// The share dialog gets the id, name and detail URL before init and show; unlike case
			// 1, an empty URL is passed on as it is.
			ShareCategoryDialog shareCategoryDialog = new ShareCategoryDialog(listener.adapter.context);
			shareCategoryDialog.setGameInfo(game.getProductId(), game.getGameName(), game
					.getGameDetailsUrl());
			shareCategoryDialog.init();
			shareCategoryDialog.show(listener.adapter.context);
			break;
		default:
			break;
		}
	}
}
