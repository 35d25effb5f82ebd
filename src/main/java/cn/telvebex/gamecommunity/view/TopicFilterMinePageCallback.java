package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.PagedListCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class TopicFilterMinePageCallback extends PagedListCallback {

	final TopicView topicView;

	TopicFilterMinePageCallback(TopicView topicView) {
		this.topicView = topicView;
	}

	@Override
	public void onMessage(String message) {
		topicView.myLoading = false;
		CommonUtil.showToastMessage(topicView.activity, message);
		topicView.myAdapter.setShowEmpty(true);
		topicView.myAdapter.setEndReached(true);
	}

	@Override
	public void onListLoaded(List items, int pageCount, int currentPage, long totalCount) {
		// These paging fields are shared with the all and friends callbacks, so a reply that comes
		// after another tab is shown leaves them to that tab.
		if (topicView.currentTab == 2) {
			topicView.pageCount = pageCount;
			topicView.currentPage = currentPage;
		}
		topicView.totalCount = totalCount;
		topicView.myLoading = false;
		// New items are appended, so earlier pages stay above them.
		topicView.myTopics.addAll(items);
		topicView.myAdapter.setShowEmpty(true);
		// For example, currentPage 3 with pageCount 3 hides load more.
		topicView.myAdapter.setHasLoadMore(topicView.currentPage < topicView.pageCount);
		topicView.myAdapter.notifyDataSetChanged();
		topicView.totalCountView.setText(String.format(topicView.activity
				.getString(ResourceUtil.getStringId("gc_topic_count")),
				topicView.totalCount));
	}
}
