package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of a feed movement, cached in the tag.
 */
final class MovementViewHolder {
    ImageView userIcon;
    ImageView typeIcon;
    TextView title;
}
