/*
 * Opens the topic release screen. It starts CommunityChildActivity with viewKey TOPIC_RELEASE for
 * a result under request code 5, the same number CommentSubmitCallback sets as its result code on
 * success.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;

class TopicReleaseClickListener implements View.OnClickListener {

	final TopicView topicView;

	TopicReleaseClickListener(TopicView topicView) {
		this.topicView = topicView;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(topicView.activity,
				CommunityChildActivity.class);
		intent.putExtra("viewKey", "TOPIC_RELEASE");
		topicView.activity.startActivityForResult(intent, 5);
	}

}
