/*
 * Applies the server's answer to a topic delete started from TopicView. On failure it shows a
 * localized failure prefix followed by the message. On success it removes the item from the list
 * it was given, refreshes that adapter and lowers the shown topic count.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.adapter.TopicAdapter;
import cn.telvebex.gamecommunity.api2.StringCallback2;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class TopicDeleteCallback extends StringCallback2 {

	final TopicView topicView;
	/**
	 * This is the list of the tab chosen by TopicDeleteConfirmListener; it is paired with that
	 * tab's adapter below.
	 */
	private final List items;
	private final int position;
	private final TopicAdapter adapter;

	TopicDeleteCallback(TopicView topicView, List list, int position, TopicAdapter adapter) {
		this.topicView = topicView;
		this.items = list;
		this.position = position;
		this.adapter = adapter;
	}

	@Override
	public void onMessage(String message) {
		CommonUtil.showToastMessage(topicView.activity,
				topicView.activity.getString(ResourceUtil
						.getStringId("gc_topical_delete_failed"))
						+ message);
		CommonUtil.dismissProgress();
	}

	@Override
	public void onResult(String message) {
		CommonUtil.dismissProgress();
		// Removal is by the index captured at long press, so the list must still hold the same
		// items at those positions.
		items.remove(position);
		adapter.notifyDataSetChanged();
		CommonUtil.showToastMessage(topicView.activity, message);
		// The guard keeps the count from going below zero: 0 stays 0, while 3 becomes 2.
		if (topicView.totalCount > 0) {
			topicView.totalCount -= 1;
		}
		topicView.totalCountView.setText(String.format(topicView.activity
				.getString(ResourceUtil.getStringId("gc_topic_count")),
				topicView.totalCount));
	}

}
