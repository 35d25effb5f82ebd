/*
 * Receives an ad icon that loads asynchronously, compresses it to PNG and stores the bytes on the
 * AdItem it was created for, so that item has image data once loading finishes.
 */
package cn.telvebex.gamecommunity.view;

import android.graphics.Bitmap;

import cn.telvebex.gamecommunity.api2.AdItem;
import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class AdvertisementBitmapCallback implements IconCallback {

    final AdvertisementImageCallback owner;
    private final AdItem item;

    AdvertisementBitmapCallback(AdvertisementImageCallback owner, AdItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onSuccess(Object iconObject) {
        Bitmap iconBitmap = (Bitmap) iconObject;
        item.setImage(CommonUtil.compressToPng(iconBitmap));
    }

    @Override
    public void onFailure(String message) {
    }

}
