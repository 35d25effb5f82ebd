/*
 * Appends each page reply's items to MasterListView's masters and refreshes the adapter; the
 * reply's page numbers are not used here. A message shows a toast, marks the list ended and clears
 * loading.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.PagedListCallback2;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class MasterListCallback extends PagedListCallback2 {

    final MasterListView view;

    MasterListCallback(MasterListView view) {
        this.view = view;
    }

    @Override
    public void onPage(List items, int pageCount, int currentPage) {
        view.loading = false;
        view.masters.addAll(items);
        view.masterAdapter.setShowEmpty(true);
        view.masterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.showToastMessage(view.activity, message);
        view.masterAdapter.setShowEmpty(true);
        view.masterAdapter.setEndReached(true);
        view.loading = false;
    }

}
