package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Row views of a leaderboard category with its expandable child list, cached in the tag.
 */
final class LeaderboardViewHolder {
    ImageView iconIv;
    TextView titleTv;
    TextView descTv;
    ImageView arrowIv;
    LinearLayout itemsLayout;
    ListView itemsLv;
}
