/*
 * Groups four text views and two image views of one list row under one holder object.
 */
package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
    TextView titleView;
    TextView subtitleView;
    TextView scoreView;
    TextView iconView;
    ImageView thumbView;
    ImageView badgeView;

}
