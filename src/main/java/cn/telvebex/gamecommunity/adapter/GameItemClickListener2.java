/*
 * Handles taps on a game row. For list type 8 it opens the game's details URL, or shows a toast
 * when that URL is empty. For any other type it shows a dialog whose items come from a string
 * array and are handled by GameCardDialogListener. In both cases the adapter's context is used.
 */
package cn.telvebex.gamecommunity.adapter;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class GameItemClickListener2 implements View.OnClickListener {
	
	final GameListAdapter2 adapter;
	
	private final GameInfo item;
	
	GameItemClickListener2(GameListAdapter2 _adapter, GameInfo _item) {
		adapter = _adapter;
		item = _item;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.listType == 8) {
			if (TextUtils.isEmpty(item.getGameDetailsUrl())) {
				CommonUtil.showShortToast(adapter.context, ResourceUtil
						.getStringId("gc_game_no_detail_url"));
				return;
			}
			CommonUtil.openUrl(adapter.context, item
					.getGameDetailsUrl());
		} else {
			new AlertDialog.Builder(adapter.context)
					.setTitle(
							ResourceUtil
									.getStringId("gc_friend_dialog_title"))
					.setItems(
							ResourceUtil.getArrayId("gc_array_game_dialog"),
							new GameCardDialogListener(this, item)).create()
					.show();
		}
	}
}
