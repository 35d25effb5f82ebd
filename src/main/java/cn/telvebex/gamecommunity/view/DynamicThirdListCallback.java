/*
 * Receives pages for the third DynamicView tab. It appends them to mySelfItems, passes them to
 * saveAndBindItems with tab number 3, and refreshes mySelfAdapter. It writes pageCount and
 * currentPage on every reply, whichever tab is shown.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.MovementPageCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class DynamicThirdListCallback extends MovementPageCallback {

    final DynamicView dynamicView;

    DynamicThirdListCallback(DynamicView view) {
        dynamicView = view;
    }

    @Override
    public void onMessage(String error) {
        dynamicView.mySelfLoading = false;
        CommonUtil.showToastMessage(dynamicView.activity, error);
        dynamicView.mySelfAdapter.setShowEmpty(true);
        dynamicView.mySelfAdapter.setEndReached(true);
    }

    @Override
    public void onPage(List items, int pageCount, int pageSize) {
        dynamicView.pageCount = pageCount;
        // The third argument, named pageSize, is stored as currentPage and then compared with
        // pageCount to decide load-more.
        dynamicView.currentPage = pageSize;
        dynamicView.mySelfLoading = false;
        dynamicView.mySelfItems.addAll(items);
        dynamicView.saveAndBindItems(items, 3, dynamicView.mySelfAdapter);
        dynamicView.mySelfAdapter.setShowEmpty(true);
        // For example, currentPage 1 with pageCount 1 turns load-more off.
        dynamicView.mySelfAdapter.setHasLoadMore(dynamicView.currentPage < dynamicView.pageCount);
        dynamicView.mySelfAdapter.notifyDataSetChanged();
    }
}
