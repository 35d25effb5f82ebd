package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views cached in the tag. MedalAdapter fills the first set (a medal row), MedalPlayerAdapter
 * the second (a player holding the medal).
 */
final class MedalViewHolder {
    ImageView iconIv;
    TextView nameTv;
    TextView descTv;
    TextView setTitleTv;

    ImageView icon;
    TextView name;
    TextView date;
    TextView desc;
}
