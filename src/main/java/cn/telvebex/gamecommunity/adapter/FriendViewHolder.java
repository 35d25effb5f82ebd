/*
 * Holds the icon, name and info views of one friend row.
 */
package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FriendViewHolder {
    ImageView icon;
    TextView name;
    TextView info;
}
