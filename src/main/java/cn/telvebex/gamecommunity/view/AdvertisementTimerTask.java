/*
 * Posts message 3 to the view's handler, which falls to its default branch and shows the next ad.
 */
package cn.telvebex.gamecommunity.view;

import java.util.TimerTask;

class AdvertisementTimerTask extends TimerTask {

    final AdvertisementView view;

    AdvertisementTimerTask(AdvertisementView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.handler.sendEmptyMessage(3);
    }

}
