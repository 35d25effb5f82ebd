/*
 * Fills a SearchUserResultView with matching users page by page. An error, or a page with no
 * users, closes the result screen after a toast.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.PagedListCallback2;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

class SearchUserResultCallback extends PagedListCallback2 {
    final SearchUserResultView owner;

    SearchUserResultCallback(SearchUserResultView view) {
        super();
        owner = view;
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.showToastMessage(owner.activity, message);
        owner.loading = false;
        owner.activity.finish();
    }

    @Override
    public void onPage(List users, int totalPages, int currentPage) {
        owner.pageCount = totalPages;
        owner.currentPage = currentPage;
        owner.loading = false;
        // A null or empty page counts as no results on any page number and leads to a short toast
        // and then finish.
        if (users != null && !users.isEmpty()) {
            owner.items.addAll(users);
            owner.adapter.setShowEmpty(true);
            // Load-more stays on below the last page; page 2 of 4 gives true.
            owner.adapter.setHasLoadMore(owner.currentPage < owner.pageCount);
            owner.adapter.notifyDataSetChanged();
        } else {
            CommonUtil.showShortToast(owner.activity, ResourceUtil.getStringId("gc_search_user_empty"));
            owner.activity.finish();
        }
    }
}
