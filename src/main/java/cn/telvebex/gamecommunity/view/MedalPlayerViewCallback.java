/*
 * Receives one page of players for MedalPlayerView. On failure it shows the message and marks the
 * adapter empty and finished. On a page it records the page counters, appends the players to
 * medals and refreshes the adapter. Both paths clear the loading flag.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.AchievementPageLoadCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class MedalPlayerViewCallback extends AchievementPageLoadCallback {

    final MedalPlayerView owner;

    MedalPlayerViewCallback(MedalPlayerView owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(String msg) {
        CommonUtil.showToastMessage(owner.activity, msg);
        owner.medalAdapter.setShowEmpty(true);
        owner.medalAdapter.setEndReached(true);
        owner.loading = false;
    }

    @Override
    public void onPage(List data, int totalPage, int currentPage) {
        owner.pageCount = totalPage;
        owner.currentPage = currentPage;
        owner.loading = false;
        // Pages are appended, not replaced, so successive pages build up one list.
        owner.medals.addAll(data);
        owner.medalAdapter.setShowEmpty(true);
        owner.medalAdapter.notifyDataSetChanged();
    }

}
