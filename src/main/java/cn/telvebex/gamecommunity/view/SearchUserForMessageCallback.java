/*
 * Appends each loaded page of users to the SearchUserForMessageView's items and adapter. On error
 * it shows the message and marks the adapter ended.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.PagedListCallback2;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class SearchUserForMessageCallback extends PagedListCallback2 {
    final SearchUserForMessageView owner;

    SearchUserForMessageCallback(SearchUserForMessageView view) {
        super();
        owner = view;
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.showToastMessage(owner.activity, message);
        owner.adapter.setShowEmpty(true);
        owner.adapter.setEndReached(true);
        // loading is cleared on the error path as well as on success.
        owner.loading = false;
    }

    @Override
    public void onPage(List users, int totalPages, int currentPage) {
        owner.pageCount = totalPages;
        owner.currentPage = currentPage;
        owner.loading = false;
        owner.items.addAll(users);
        owner.adapter.setShowEmpty(true);
        // Load-more is offered only while currentPage is below pageCount; page 3 of 3 turns it
        // off.
        owner.adapter.setHasLoadMore(owner.currentPage < owner.pageCount);
        owner.adapter.notifyDataSetChanged();
    }
}
