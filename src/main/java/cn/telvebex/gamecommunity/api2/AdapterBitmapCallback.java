/*
 * Handles a downloaded profile image for a list adapter. It rounds the corners, stores the result
 * as PNG bytes on the User and saves that User to the local database. It then frees the image and
 * refreshes the adapter.
 */
package cn.telvebex.gamecommunity.api2;

import android.content.Context;
import android.graphics.Bitmap;

import cn.telvebex.gamecommunity.adapter.BaseListAdapter;
import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

class AdapterBitmapCallback implements IconCallback {

    private final Context context;
    private final User item;
    /**
     * True inserts the user as a new database row; false updates the existing row.
     */
    private final boolean addMode;
    private final BaseListAdapter adapter;

    AdapterBitmapCallback(Context context,
                          User item,
                          boolean addMode,
                          BaseListAdapter adapter) {
        this.context = context;
        this.item = item;
        this.addMode = addMode;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Object result) {
        Bitmap bitmap = CommonUtil.roundCorners(context, (Bitmap) result);
        item.setProfilePicture(CommonUtil.compressToPng(bitmap));
        if (addMode) {
            GameCommunityDbHelper.getInstance(context).insertUser(item);
        } else {
            GameCommunityDbHelper.getInstance(context).updateUser(item);
        }
        item.setProfilePicture((byte[]) null); // 已保存到数据库，清除内存中的图片数据
        // Guarded against null and against recycling twice; the bitmap is freed here because
        // nothing displays it once its PNG bytes are saved.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        // Runs only after the database write, so the adapter receives a User whose picture is
        // already stored and whose in-memory bytes are cleared.
        adapter.onApplyLoaded(item);
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed download leaves the user unsaved and the adapter unchanged.
     */
    @Override
    public void onFailure(String message) {
        // ignore
    }
}
