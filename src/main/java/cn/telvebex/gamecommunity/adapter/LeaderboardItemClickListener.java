/*
 * Opens the score page for a leaderboard entry tapped in a list. The tapped item is read back
 * through the list's own adapter, and its type and id are passed to CommunityChildActivity as
 * intent extras. The LeaderboardAdapter reference is kept only for its context, which builds and
 * starts the intent.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.LeaderboardItem;

class LeaderboardItemClickListener implements AdapterView.OnItemClickListener {
	final LeaderboardAdapter adapter;//持有对象的引用，可以访问对象实例中的东西

    LeaderboardItemClickListener(LeaderboardAdapter ad) {
    	this.adapter = ad;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LeaderboardItem item = (LeaderboardItem) parent.getItemAtPosition(position);
        // A null item, which the adapters here return for positions without data, opens nothing.
        if (item == null) {
            return;
        }
        goToDetailPage(item);
    }

    private void goToDetailPage(LeaderboardItem item) {
        Intent intent = new Intent(adapter.context, CommunityChildActivity.class);
        // The receiving activity reads these three keys, so their names must match on both sides.
        intent.putExtra("viewKey", "LEADERBOARD_SCORE");
        intent.putExtra("leaderboard_type", item.getLeaderboardType());
        intent.putExtra("leaderboard_id", item.getLeaderboardId());
        adapter.context.startActivity(intent);
    }
}
