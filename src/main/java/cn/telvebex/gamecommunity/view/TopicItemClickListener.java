/*
 * Opens the reply list for a tapped topic row through TopicView.openReplyList.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.TopicalData;

class TopicItemClickListener implements AdapterView.OnItemClickListener {

	final TopicView topicView;

	TopicItemClickListener(TopicView topicView) {
		this.topicView = topicView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TopicalData data = (TopicalData) parent.getItemAtPosition(position);
		// Rows whose item is null are ignored instead of opening a reply list.
		if (data != null) {
			topicView.openReplyList(data);
		}
	}

}
