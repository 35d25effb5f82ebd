package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.PagedListCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * Page callback for the all tab. pageCount, currentPage and totalCount are shared with the other
 * tab callbacks. Only a reply for the shown tab sets pageCount and currentPage; for totalCount the
 * last reply to arrive wins.
 */
class TopicPageCallback extends PagedListCallback {

	final TopicView topicView;

	TopicPageCallback(TopicView topicView) {
		this.topicView = topicView;
	}

	@Override
	public void onMessage(String message) {
		topicView.allLoading = false;
		CommonUtil.showToastMessage(topicView.activity, message);
		// On failure the empty state shows and the adapter is marked at its end.
		topicView.allAdapter.setShowEmpty(true);
		topicView.allAdapter.setEndReached(true);
	}

	@Override
	public void onListLoaded(List items, int pageCount, int currentPage, long totalCount) {
		if (topicView.currentTab == 0) {
			topicView.pageCount = pageCount;
			topicView.currentPage = currentPage;
		}
		topicView.totalCount = totalCount;
		topicView.allLoading = false;
		topicView.allTopics.addAll(items);
		topicView.allAdapter.setShowEmpty(true);
		// Load more shows while currentPage < pageCount, e.g. 2 of 5 shows it and 5 of 5 does not.
		topicView.allAdapter.setHasLoadMore(topicView.currentPage < topicView.pageCount);
		topicView.allAdapter.notifyDataSetChanged();
		topicView.totalCountView.setText(String.format(topicView.activity
				.getString(ResourceUtil.getStringId("gc_topic_count")),
				topicView.totalCount));
	}

}
