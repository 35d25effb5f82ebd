/*
 * Handles taps on leaderboard rows according to item type. Type 0 opens the leaderboard score
 * screen with the item's leaderboard type and id. Any other type toggles the row's expanded flag
 * and redraws the list.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.LeaderboardItem;

class LeaderboardItemClickListener implements AdapterView.OnItemClickListener {

    final LeaderboardView view;

    LeaderboardItemClickListener(LeaderboardView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        LeaderboardItem item = (LeaderboardItem) parent.getItemAtPosition(position);
        // A row without an item is ignored.
        if (item == null) {
            return;
        }
        // For example, a row with item type 1 tapped twice expands and then collapses again, and
        // no activity is started.
        if (item.getItemType() == 0) {
            Intent intent = new Intent(view.context, CommunityChildActivity.class);
            intent.putExtra("viewKey", "LEADERBOARD_SCORE");
            intent.putExtra("leaderboard_type", item.getLeaderboardType());
            intent.putExtra("leaderboard_id", item.getLeaderboardId());
            view.context.startActivity(intent);
        } else {
            item.setExpanded(!item.isExpanded());
            // The adapter rebuilds its rows so the new expanded state becomes visible.
            view.adapter.notifyDataSetChanged();
        }
    }

}
