/*
 * Receives one page of the friends tab's topics for TopicView. Failure clears the loading flag,
 * shows the message and marks the adapter ended. Success appends the page to friendTopics, updates
 * the paging state, and redraws the list and the count label.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.PagedListCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class TopicFilterFriendsPageCallback extends PagedListCallback {

	final TopicView topicView;

	TopicFilterFriendsPageCallback(TopicView topicView) {
		this.topicView = topicView;
	}

	@Override
	public void onMessage(String message) {
		// friendsLoading is cleared on both paths, so it never stays set after an answer arrives.
		topicView.friendsLoading = false;
		CommonUtil.showToastMessage(topicView.activity, message);
		topicView.friendsAdapter.setShowEmpty(true);
		topicView.friendsAdapter.setEndReached(true);
	}

	@Override
	public void onListLoaded(List items, int pageCount, int currentPage, long totalCount) {
		// Shared paging fields, set only by a reply for the shown tab. The total shown is still set
		// by whichever tab callback arrives last.
		if (topicView.currentTab == 1) {
			topicView.pageCount = pageCount;
			topicView.currentPage = currentPage;
		}
		topicView.totalCount = totalCount;
		topicView.friendsLoading = false;
		// Items are appended rather than replaced, so pages accumulate in friendTopics.
		topicView.friendTopics.addAll(items);
		topicView.friendsAdapter.setShowEmpty(true);
		// This reads the view's shared fields, so a reply for a hidden tab reflects the shown
		// tab's paging. For example, page 2 of 5 keeps load-more on, while page 5 of 5 turns it
		// off.
		topicView.friendsAdapter.setHasLoadMore(topicView.currentPage < topicView.pageCount);
		topicView.friendsAdapter.notifyDataSetChanged();
		topicView.totalCountView.setText(String.format(topicView.activity
				.getString(ResourceUtil.getStringId("gc_topic_count")),
				topicView.totalCount));
	}
}
