package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of a master category, cached in the tag.
 */
final class MasterCategoryViewHolder {
    ImageView iconIv;
    TextView titleTv;
    TextView descTv;
}
