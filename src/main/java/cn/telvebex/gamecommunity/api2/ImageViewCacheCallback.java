/*
 * Caches a downloaded achievement icon. It rounds the corners, stores the PNG bytes on the
 * Achievement, saves that Achievement to the database and shows the bitmap.
 */
package cn.telvebex.gamecommunity.api2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

class ImageViewCacheCallback implements IconCallback {

    private final Context context;
    private final Achievement item;
    private final ImageView imageView;

    ImageViewCacheCallback(Context context,
                         Achievement item,
                         ImageView imageView) {
        this.context = context;
        this.item = item;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(Object result) {
        Bitmap bitmap = CommonUtil.roundCorners(context, (Bitmap) result);
        item.setIconData(CommonUtil.compressToPng(bitmap));
        // The icon bytes are set just before this update so that the row written to the database
        // includes them.
        GameCommunityDbHelper.getInstance(context).updateAchievement(item);

        // The bitmap is not recycled, because the view now draws it; recycling it here would break
        // the displayed image.
        imageView.setImageBitmap(bitmap);
    }

    /**
     * A failed download leaves both the view and the stored icon unchanged.
     */
    @Override
    public void onFailure(String message) {
        // ignore
    }
}
