/*
 * Handles a downloaded icon for an Achievement: it rounds the icon's corners, stores it on the
 * achievement as PNG bytes, saves the achievement to the local database and then refreshes the
 * list adapter.
 */
package cn.telvebex.gamecommunity.api2;

import android.content.Context;
import android.graphics.Bitmap;

import cn.telvebex.gamecommunity.adapter.BaseListAdapter;
import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

class BitmapLoadCallback implements IconCallback {

    private final Context context;
    private final Achievement topical;
    /**
     * When true, the achievement is inserted as a new database row; otherwise its existing row is
     * updated.
     */
    private final boolean insert;
    private final BaseListAdapter adapter;

    BitmapLoadCallback(Context context, Achievement topical, boolean insert, BaseListAdapter adapter) {
        this.context = context;
        this.topical = topical;
        this.insert = insert;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Object response) {
        Bitmap bitmap = (Bitmap) response;
        bitmap = CommonUtil.roundCorners(context, bitmap);
        topical.setIconData(CommonUtil.compressToPng(bitmap));
        if (insert) {
            GameCommunityDbHelper.getInstance(context).insertAchievement(topical);
        } else {
            GameCommunityDbHelper.getInstance(context).updateAchievement(topical);
        }
        // The PNG bytes are already stored on the achievement, so the bitmap's pixels can be
        // released here; the checks skip recycling when there is nothing to free.
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();
        // The adapter is told only after the database write, so the list redraws with the stored
        // icon.
        adapter.onImageCallback(topical);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {

    }

}
