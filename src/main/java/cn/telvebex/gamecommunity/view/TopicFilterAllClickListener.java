/*
 * Switches TopicView to the all-topics tab. It marks tab 0, puts allAdapter on the shared list
 * view, drops the other two adapters' cached bitmaps, then calls load.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class TopicFilterAllClickListener implements View.OnClickListener {

	final TopicView topicView;

	TopicFilterAllClickListener(TopicView topicView) {
		this.topicView = topicView;
	}

	@Override
	public void onClick(View v) {
		topicView.currentTab = 0;
		topicView.allAdapter.setItems(topicView.allTopics);
		topicView.listView.setAdapter(topicView.allAdapter);
		topicView.friendsAdapter.clearBitmapCache();
		topicView.myAdapter.clearBitmapCache();
		topicView.load();
	}

}
