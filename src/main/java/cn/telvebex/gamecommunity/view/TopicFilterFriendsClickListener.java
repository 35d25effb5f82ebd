/*
 * Switches TopicView to the friends tab. It marks tab 1, puts friendsAdapter on the shared list
 * view, drops the other two adapters' cached bitmaps, then calls load.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class TopicFilterFriendsClickListener implements View.OnClickListener {

	final TopicView topicView;

	TopicFilterFriendsClickListener(TopicView topicView) {
		this.topicView = topicView;
	}

	@Override
	public void onClick(View v) {
		topicView.currentTab = 1;
		topicView.friendsAdapter.setItems(topicView.friendTopics);
		topicView.listView.setAdapter(topicView.friendsAdapter);
		topicView.allAdapter.clearBitmapCache();
		topicView.myAdapter.clearBitmapCache();
		topicView.load();
	}

}
