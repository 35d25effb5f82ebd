package cn.telvebex.gamecommunity.adapter;

import android.widget.TextView;

/**
 * Row views of a profile category, cached in the tag.
 */
final class ProfileViewHolder {
    TextView categoryTitle;
    TextView categoryDesc;
}
