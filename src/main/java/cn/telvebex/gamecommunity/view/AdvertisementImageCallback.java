/*
 * Merges a freshly loaded ad list into the view's ads, keeping only items whose id, image URL and
 * link URL do not all match an existing ad. New items that have no image data get their image
 * loaded asynchronously. If anything was added, the view's handler is sent message 0 to start the
 * rotation timer; a load error is sent as message 2 with its text.
 */
package cn.telvebex.gamecommunity.view;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.telvebex.gamecommunity.api2.AdItem;
import cn.telvebex.gamecommunity.api2.ListCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class AdvertisementImageCallback extends ListCallback {

    final AdvertisementView view;

    AdvertisementImageCallback(AdvertisementView view) {
        this.view = view;
    }

    @Override
    public void onLoaded(List iList) {
        List<AdItem> newAds = new ArrayList<AdItem>();
        for (AdItem i : (List<AdItem>) iList) {
            boolean match = false;
            for (AdItem j : (List<AdItem>) view.ads) {
                // Example: an existing ad with the same id but a new image URL is not a match, so
                // the new item is added alongside the old one.
                if (j.getId().equals(i.getId()) && j.getImageUrl().equals(i.getImageUrl()) && j.getLinkUrl().equals(i.getLinkUrl())) {
                    match = true;
                    break;
                }
            }
            if (!match) newAds.add(i);
        }

        for (AdItem i : newAds) {
            // 只为尚无图片且有图片地址的广告加载图片
            if (i.getImageData() == null && !TextUtils.isEmpty(i.getImageUrl())) {
                CommonUtil.loadIcon(i.getImageUrl(), new AdvertisementBitmapCallback(this, i));
            }
        }
        if (!newAds.isEmpty()) {
            view.ads.addAll(newAds);
            view.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onMessage(String error) {
        view.handler.sendMessage(view.handler.obtainMessage(2, error));
    }

}
