/*
 * Switches TopicView to the user's own topics tab. It marks tab 2, puts myAdapter on the shared
 * list view, drops the other two adapters' cached bitmaps, then calls load.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class TopicFilterMineClickListener implements View.OnClickListener {

	final TopicView topicView;

	TopicFilterMineClickListener(TopicView topicView) {
		this.topicView = topicView;
	}

	@Override
	public void onClick(View v) {
		topicView.currentTab = 2;
		topicView.myAdapter.setItems(topicView.myTopics);
		topicView.listView.setAdapter(topicView.myAdapter);
		topicView.allAdapter.clearBitmapCache();
		topicView.friendsAdapter.clearBitmapCache();
		topicView.load();
	}

}
