package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of a user's game, cached in the tag.
 */
final class UserGameViewHolder {
    ImageView icon;
    TextView nameView;
    TextView infoView;
    TextView remarkView;
}
