/*
 * Opens the reply list of a tapped topic in a child activity. The topic's id, content, author name
 * and uid, reply count and creation date are passed along with it.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.TopicalData;

class TopicReplyItemClickListener implements AdapterView.OnItemClickListener {

    final GameHomeView view;

    TopicReplyItemClickListener(GameHomeView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        TopicalData item = (TopicalData) parent.getItemAtPosition(position);
        // A row without a TopicalData item is ignored, so no screen opens.
        if (item == null) {
            return;
        }
        // The intent is built on and started from the game home's activity.
        Intent intent = new Intent(view.activity, CommunityChildActivity.class);
        intent.putExtra("viewKey", "TOPIC_REPLY_LIST");
        intent.putExtra("topicalId", item.getTopicalId());
        intent.putExtra("content", item.getContent());
        intent.putExtra("name", item.getName());
        intent.putExtra("userId", item.getUid());
        intent.putExtra("responseNum", item.getResponseNum());
        intent.putExtra("createDate", item.getCreateDate());
        view.activity.startActivity(intent);
    }

}
