package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row views of a master, cached in the tag.
 */
final class MasterViewHolder {
    ImageView iconIv;
    TextView nameTv;
    TextView levelTv;
    TextView medalTv;
    TextView dataTv;
    TextView descTv;
    LinearLayout medalLayout;
}
