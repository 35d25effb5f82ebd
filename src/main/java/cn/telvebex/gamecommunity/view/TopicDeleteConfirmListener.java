/*
 * Runs after the user confirms a topic delete. It passes the captured row position to
 * TopicView.deleteTopic, together with the list and adapter of whichever tab is current at confirm
 * time.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class TopicDeleteConfirmListener implements View.OnClickListener {
	final TopicItemLongClickListener parent;

	private final int position;

	TopicDeleteConfirmListener(TopicItemLongClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// currentTab 0 means all topics and 1 means friends; any other value, including the 2 set
		// by the mine filter, uses the user's own topics.
		if (parent.topicView.currentTab == 0) {
			parent.topicView.deleteTopic(position,
					parent.topicView.allTopics,
					parent.topicView.allAdapter);
		} else if (parent.topicView.currentTab == 1) {
			parent.topicView.deleteTopic(position,
					parent.topicView.friendTopics,
					parent.topicView.friendsAdapter);
		} else {
			parent.topicView.deleteTopic(position,
					parent.topicView.myTopics,
					parent.topicView.myAdapter);
		}
	}
}
