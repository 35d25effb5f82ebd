/*
 * Receives a page of notice messages for MessageView's tab 1. Failure ends the notice list and
 * shows the message. A page appends to systemMessages and refreshes systemAdapter. It uses its own
 * systemLoading flag, separate from the session tab's.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.ListPageCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class MessageViewNoticePageCallback extends ListPageCallback {

    final MessageView owner;

    MessageViewNoticePageCallback(MessageView owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(String msg) {
        owner.systemAdapter.setShowEmpty(true);
        owner.systemAdapter.setEndReached(true);
        CommonUtil.showToastMessage(owner.activity, msg);
        owner.systemLoading = false;
    }

    @Override
    public void onPage(List data, int totalPage, int currentPage) {
        // These counters are shared with the session tab's callback; only a reply for the shown
        // tab sets them.
        if (owner.getTabIndex() == 1) {
            owner.pageCount = totalPage;
            owner.currentPage = currentPage;
        }
        owner.systemLoading = false;
        owner.systemMessages.addAll(data);
        owner.systemAdapter.setShowEmpty(true);
        // This reads the shared counters: if tab 0 is shown when this reply lands, they still hold
        // tab 0's values, e.g. current 1 of 4 gives true whatever this reply's totals were.
        owner.systemAdapter.setHasLoadMore(owner.currentPage < owner.pageCount);
        owner.systemAdapter.notifyDataSetChanged();
    }

}
