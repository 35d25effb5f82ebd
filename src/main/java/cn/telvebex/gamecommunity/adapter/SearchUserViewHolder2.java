/*
 * Holds the icon, name, region text and add button of one search-result row.
 */
package cn.telvebex.gamecommunity.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchUserViewHolder2 {
    ImageView icon;
    TextView name;
    TextView region;
    Button addButton;
}
