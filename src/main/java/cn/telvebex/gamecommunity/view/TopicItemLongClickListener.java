/*
 * Offers to delete a topic on long press. The confirm dialog appears only when the friends tab is
 * not shown and the topic's uid equals the view's pageId. Its OK button runs
 * TopicDeleteConfirmListener with the pressed position.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.TopicalData;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class TopicItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final TopicView topicView;

	TopicItemLongClickListener(TopicView topicView) {
		this.topicView = topicView;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		TopicalData data = (TopicalData) parent.getItemAtPosition(position);
		if (data != null) {
			if (topicView.currentTab != 1 && // 不是朋友列表
					data.getUid().equals(topicView.pageId)) { // 主题是发布者的
				CommonUtil.showConfirmDialog(topicView.activity,
						topicView.activity.getString(ResourceUtil
								.getStringId("gc_topical_confirm_delete")),
						new TopicDeleteConfirmListener(this, position), null);
				// True consumes the long press. The false below leaves it unhandled for topics
				// that cannot be deleted.
				return true;
			}
			return false;
		} else {
			// A null row item also consumes the press and does nothing.
			return true;
		}
	}

}
