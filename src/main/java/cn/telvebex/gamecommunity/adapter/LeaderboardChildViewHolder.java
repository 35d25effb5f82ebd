package cn.telvebex.gamecommunity.adapter;

import android.widget.TextView;

/**
 * Row view of a leaderboard inside a category, cached in the tag.
 */
final class LeaderboardChildViewHolder {
    TextView titleTv;
}
