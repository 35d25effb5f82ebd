/*
 * Fills TopicalReplyListView from one page of replies. On success it stores the paging numbers,
 * appends the replies, updates the count and date labels when topic data came back, and refreshes
 * the adapter. On failure it shows the message and marks the list ended. Both paths clear loading.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.ReplyListResultCallback;
import cn.telvebex.gamecommunity.api2.TopicalData;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class TopicalReplyListCallback extends ReplyListResultCallback {

	final TopicalReplyListView replyListView;

	TopicalReplyListCallback(TopicalReplyListView replyListView) {
		this.replyListView = replyListView;
	}

	@Override
	public void onReplyListLoaded(TopicalData topical,
			List replys, int pageCount, int currentPage, long totalCount) {
		replyListView.loading = false;
		replyListView.pageCount = pageCount;
		replyListView.currentPage = currentPage;
		replyListView.totalCount = totalCount;
		// Replies are appended, so each page adds to those already shown.
		replyListView.replies.addAll(replys);
		// When no topic object comes back, the reply count and date labels keep their previous
		// text.
		if (topical != null) {
			replyListView.replyCountView.setText(String
					.format(replyListView.activity
							.getString(ResourceUtil
									.getStringId("gc_topical_response_num")),
							topical.getResponseNum()));
			// The date comes from the view's own createDate field, not from the returned topic.
			replyListView.createDateView.setText(String
					.format(replyListView.activity
							.getString(ResourceUtil
									.getStringId("gc_topical_create_date")),
							CommonUtil
									.formatDateShort(replyListView.createDate)));
		}
		replyListView.adapter.setShowEmpty(true);
		// Load-more stays on while pages remain: page 1 of 3 shows it, and page 3 of 3 hides it.
		replyListView.adapter.setHasLoadMore(replyListView.currentPage < replyListView.pageCount);
		replyListView.adapter.notifyDataSetChanged();
	}

	@Override
	public void onMessage(String message) {
		replyListView.loading = false;
		CommonUtil.showToastMessage(replyListView.activity, message);
		replyListView.adapter.setShowEmpty(true);
		// After a failure the adapter is marked ended, with its empty state allowed.
		replyListView.adapter.setEndReached(true);
	}

}
