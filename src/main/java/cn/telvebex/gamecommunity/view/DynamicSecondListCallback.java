/*
 * Receives pages for the second DynamicView tab. It appends them to friendsItems, passes them to
 * saveAndBindItems with tab number 2, and refreshes friendsAdapter. It writes pageCount and
 * currentPage on every reply, whichever tab is shown.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.MovementPageCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class DynamicSecondListCallback extends MovementPageCallback {

    final DynamicView dynamicView;

    DynamicSecondListCallback(DynamicView view) {
        dynamicView = view;
    }

    @Override
    public void onMessage(String error) {
        dynamicView.friendsLoading = false;
        CommonUtil.showToastMessage(dynamicView.activity, error);
        dynamicView.friendsAdapter.setShowEmpty(true);
        dynamicView.friendsAdapter.setEndReached(true);
    }

    @Override
    public void onPage(List items, int pageCount, int pageSize) {
        dynamicView.pageCount = pageCount;
        // The third argument, named pageSize, is stored as currentPage and then compared with
        // pageCount to decide load-more.
        dynamicView.currentPage = pageSize;
        dynamicView.friendsLoading = false;
        dynamicView.friendsItems.addAll(items);
        dynamicView.saveAndBindItems(items, 2, dynamicView.friendsAdapter);
        dynamicView.friendsAdapter.setShowEmpty(true);
        // For example, currentPage 2 with pageCount 2 turns load-more off.
        dynamicView.friendsAdapter.setHasLoadMore(dynamicView.currentPage < dynamicView.pageCount);
        dynamicView.friendsAdapter.notifyDataSetChanged();
    }
}
