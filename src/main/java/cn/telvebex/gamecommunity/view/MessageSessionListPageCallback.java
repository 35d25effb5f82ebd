/*
 * Receives a page of a message session for MessageSessionListView. Failure shows the message and
 * ends the list. A page updates the counters, appends the messages and shows a load-more entry
 * while pages remain.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.ListPageCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class MessageSessionListPageCallback extends ListPageCallback {

    final MessageSessionListView owner;

    MessageSessionListPageCallback(MessageSessionListView owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(String msg) {
        CommonUtil.showToastMessage(owner.activity, msg);
        owner.messageAdapter.setShowEmpty(true);
        owner.messageAdapter.setEndReached(true);
        owner.loading = false;
    }

    @Override
    public void onPage(List data, int totalPage, int currentPage) {
        owner.pageCount = totalPage;
        owner.currentPage = currentPage;
        owner.loading = false;
        owner.messages.addAll(data);
        owner.messageAdapter.setShowEmpty(true);
        // Example: currentPage 2 with pageCount 3 gives true; 3 of 3 gives false, which hides
        // load-more.
        owner.messageAdapter.setHasLoadMore(owner.currentPage < owner.pageCount);
        owner.messageAdapter.notifyDataSetChanged();
    }

}
