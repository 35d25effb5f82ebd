package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of a message, cached in the tag.
 */
final class MessageViewHolder {
    TextView from;
    TextView content;
    TextView time;
    ImageView userIcon;
}
