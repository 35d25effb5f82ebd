/*
 * Opens, in the view's context, the link URL of the one AdItem captured at construction, so each
 * ad's view needs its own listener instance.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

import cn.telvebex.gamecommunity.api2.AdItem;
import cn.telvebex.gamecommunity.util.CommonUtil;

class AdvertisementInfoClickListener implements View.OnClickListener {

    final AdvertisementView view;
    private final AdItem info;

    AdvertisementInfoClickListener(AdvertisementView view, AdItem info) {
        this.view = view;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.openUrl(view.context, info.getLinkUrl());
    }

}
