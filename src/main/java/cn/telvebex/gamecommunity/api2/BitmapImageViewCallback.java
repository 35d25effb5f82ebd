/*
 * Handles a loaded icon image for a game item shown in a view: rounds its corners, stores the PNG
 * form on the item, updates the item's database row and shows the rounded bitmap. Failures are
 * ignored, so the view keeps its previous image.
 */
package cn.telvebex.gamecommunity.api2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

class BitmapImageViewCallback implements IconCallback {

    private final Context context;
    private final GameInfo item;
    private final ImageView imageView;

    BitmapImageViewCallback(Context context, GameInfo item,
                            ImageView imageView) {
        this.context = context;
        this.item = item;
        this.imageView = imageView;
    }

    @Override
    public void onFailure(String s) {
    }

    @Override
    public void onSuccess(Object imageData) {
        Bitmap b = CommonUtil.roundCorners(context, (Bitmap) imageData);
        item.setImageData(CommonUtil.compressToPng(b));
        GameCommunityDbHelper.getInstance(context).updateGame(item);
        // The bitmap is not recycled here because the view goes on drawing it.
        imageView.setImageBitmap(b);
    }

}
