/*
 * Handles a loaded icon image for a game list item: rounds its corners, stores the PNG form on the
 * item, saves the item to the database, then tells the list adapter to refresh. The favorite flag
 * chooses between inserting a new row and updating an existing one. Failures are ignored, so the
 * item and its row keep their previous image.
 */
package cn.telvebex.gamecommunity.api2;

import android.content.Context;
import android.graphics.Bitmap;

import cn.telvebex.gamecommunity.adapter.BaseListAdapter;
import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

class BitmapFavoriteCallback implements IconCallback {

    private final Context context;
    private final GameInfo item;
    private final boolean favorite;
    private final BaseListAdapter adapter;

    BitmapFavoriteCallback(Context context, GameInfo item,
                           boolean favorite, BaseListAdapter adapter) {
        this.context = context;
        this.item = item;
        this.favorite = favorite;
        this.adapter = adapter;
    }

    @Override
    public void onFailure(String s) {
    }

    @Override
    public void onSuccess(Object imageData) {
        Bitmap b = CommonUtil.roundCorners(context, (Bitmap) imageData);
        item.setImageData(CommonUtil.compressToPng(b));
        if (favorite) {
            GameCommunityDbHelper.getInstance(context).insertGame(item);
        } else {
            GameCommunityDbHelper.getInstance(context).updateGame(item);
        }
        // The rounded bitmap is recycled once its PNG form is on the item, so later steps must use
        // the stored data, not b.
        if (b != null && !b.isRecycled()) {
            b.recycle();
        }
        adapter.onDataLoaded(item);
        adapter.notifyDataSetChanged();
    }

}
