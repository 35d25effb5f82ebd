package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of a challenge list row, cached in the tag.
 */
final class ArenaHolder {
    ImageView typeIcon;
    TextView title;
    ImageView showIcon;
}
