/*
 * Expands or collapses one leaderboard row when its arrow is tapped, storing the new state in the
 * item and asking the adapter to redraw.
 */
package cn.telvebex.gamecommunity.adapter;

import android.view.View;

import cn.telvebex.gamecommunity.api2.LeaderboardItem;

class LeaderboardToggleListener implements View.OnClickListener {
	final LeaderboardAdapter adapter;//持有对象的引用，可以访问对象实例中的东西
    private final LeaderboardItem item;

    LeaderboardToggleListener(LeaderboardAdapter ad,LeaderboardItem item) {
    	this.adapter = ad;
        this.item = item;
    }

    public void onClick(View v) {
        // A row without children has nothing to expand, so taps on it are ignored.
        if (item.getChildCount() == 0) {
            return;
        }
        item.setExpanded(!item.isExpanded());
        adapter.notifyDataSetChanged();
    }
}
