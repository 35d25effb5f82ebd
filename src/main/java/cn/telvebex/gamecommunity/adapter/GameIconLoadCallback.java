/*
 * Icon callback for one GameInfo shown by GameListAdapter2: on success it rounds the bitmap's
 * corners, stores it as PNG bytes on the game and refreshes the list.
 */
package cn.telvebex.gamecommunity.adapter;

import android.graphics.Bitmap;

import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class GameIconLoadCallback implements IconCallback {
	
	final GameListAdapter2 adapter;
	private final GameInfo game;
	
	GameIconLoadCallback(GameListAdapter2 gamelistadapter2, GameInfo gameinfo) {
		adapter = gamelistadapter2;
		game = gameinfo;
	}
	
	@Override
	public void onSuccess(Object obj) {
		Bitmap bitmap;
		bitmap = CommonUtil.roundCorners(adapter.context, (Bitmap) obj);
		game.setImageData(CommonUtil.compressToPng(bitmap));
		// Recycling right after compressing frees the pixel memory; the game keeps only the PNG
		// bytes.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		// Redraws the list so the row can decode and show the new bytes.
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onFailure(String s) {
	}
}
