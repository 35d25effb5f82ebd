/*
 * Holds the icon and text views of one share-menu row.
 */
package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ShareViewHolder {
    ImageView icon;
    TextView content;
}
