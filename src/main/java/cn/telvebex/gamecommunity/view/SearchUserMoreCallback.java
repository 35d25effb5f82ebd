/*
 * Appends a further page to the owner's myUsers list and myAdapter, and always clears myLoading
 * whatever tab is shown.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.PagedListCallback2;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class SearchUserMoreCallback extends PagedListCallback2 {
    final SearchUserView owner;

    SearchUserMoreCallback(SearchUserView view) {
        super();
        owner = view;
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.showToastMessage(owner.context, message);
        // An error only shows a toast and clears the flag. The activity stays open here, unlike in
        // the other search callbacks.
        owner.myLoading = false;
    }

    @Override
    public void onPage(List page, int totalPages, int currentPage) {
        owner.pageCount = totalPages;
        owner.currentPage = currentPage;
        owner.myLoading = false;
        owner.myUsers.addAll(page);
        // markSelectedUsers runs after the append so that the new rows are included.
        owner.markSelectedUsers();
        owner.myAdapter.setShowEmpty(true);
        owner.myAdapter.setHasLoadMore(owner.currentPage < owner.pageCount);
        owner.myAdapter.notifyDataSetChanged();
    }
}
