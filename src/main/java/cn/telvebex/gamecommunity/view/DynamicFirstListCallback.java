/*
 * Receives pages for the first DynamicView tab. It appends them to playersItems, passes them to
 * saveAndBindItems with tab number 1, and refreshes playersAdapter. Unlike the ChallengeView
 * callbacks, it writes pageCount and currentPage on every reply, whichever tab is shown.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.MovementPageCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class DynamicFirstListCallback extends MovementPageCallback {

    final DynamicView dynamicView;

    DynamicFirstListCallback(DynamicView view) {
        dynamicView = view;
    }

    @Override
    public void onMessage(String error) {
        dynamicView.playersLoading = false;
        CommonUtil.showToastMessage(dynamicView.activity, error);
        dynamicView.playersAdapter.setShowEmpty(true);
        dynamicView.playersAdapter.setEndReached(true);
    }

    @Override
    public void onPage(List items, int pageCount, int pageSize) {
        dynamicView.pageCount = pageCount;
        // The third argument, named pageSize, is stored as currentPage and then compared with
        // pageCount to decide load-more.
        dynamicView.currentPage = pageSize;
        dynamicView.playersLoading = false;
        dynamicView.playersItems.addAll(items);
        dynamicView.saveAndBindItems(items, 1, dynamicView.playersAdapter);
        dynamicView.playersAdapter.setShowEmpty(true);
        // For example, currentPage 1 with pageCount 3 keeps load-more on.
        dynamicView.playersAdapter.setHasLoadMore(dynamicView.currentPage < dynamicView.pageCount);
        dynamicView.playersAdapter.notifyDataSetChanged();
    }
}
