/*
 * Click handler that hides the AdvertisementView it was built with, whichever child view was
 * clicked.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class AdvertisementClickListener implements View.OnClickListener {

    final AdvertisementView view;

    AdvertisementClickListener(AdvertisementView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.hide();
    }

}
