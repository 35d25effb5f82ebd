/*
 * On a successful download, rounds the corners of a user's picture and stores it as PNG bytes on
 * the User and in the database picture column. It then shows the bitmap in the view.
 */
package cn.telvebex.gamecommunity.api2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;

class ImageViewBitmapCallback implements IconCallback {

    private final Context context;
    private final User item;
    private final ImageView imageView;

    ImageViewBitmapCallback(Context context,
                            User item,
                            ImageView imageView) {
        this.context = context;
        this.item = item;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(Object result) {
        Bitmap bitmap = CommonUtil.roundCorners(context, (Bitmap) result);
        item.setProfilePicture(CommonUtil.compressToPng(bitmap));
        // Unlike AdapterBitmapCallback, only the picture is written, and the bitmap is kept rather
        // than recycled because the ImageView displays it.
        GameCommunityDbHelper.getInstance(context).updateUserPictureBlob(item);

        imageView.setImageBitmap(bitmap);
    }

    /**
     * On failure the ImageView keeps whatever it already showed.
     */
    @Override
    public void onFailure(String message) {
        // ignore
    }
}
