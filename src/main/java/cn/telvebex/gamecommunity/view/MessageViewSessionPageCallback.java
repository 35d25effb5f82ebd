/*
 * Receives a page of session messages for MessageView's tab 0. It mirrors the notice callback but
 * uses myMessages, myAdapter and the myLoading flag.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.ListPageCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class MessageViewSessionPageCallback extends ListPageCallback {

    final MessageView owner;

    MessageViewSessionPageCallback(MessageView owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(String msg) {
        owner.myAdapter.setShowEmpty(true);
        owner.myAdapter.setEndReached(true);
        CommonUtil.showToastMessage(owner.activity, msg);
        owner.myLoading = false;
    }

    @Override
    public void onPage(List data, int totalPage, int currentPage) {
        // pageCount and currentPage are shared with the notice tab's callback, so only a reply for
        // the shown tab sets them.
        if (owner.getTabIndex() == 0) {
            owner.pageCount = totalPage;
            owner.currentPage = currentPage;
        }
        owner.myLoading = false;
        // Pages are appended; nothing here clears myMessages.
        owner.myMessages.addAll(data);
        owner.myAdapter.setShowEmpty(true);
        // Example: with tab 0 shown, totalPage 3 and currentPage 1 set the counters to 1 and 3, so
        // the load-more entry is shown.
        owner.myAdapter.setHasLoadMore(owner.currentPage < owner.pageCount);
        owner.myAdapter.notifyDataSetChanged();
    }

}
