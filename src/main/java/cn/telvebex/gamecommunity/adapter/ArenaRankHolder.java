package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of an arena ranking row, cached in the tag.
 */
final class ArenaRankHolder {
    ImageView rankIconView;
    TextView rankView;
    TextView userNameView;
    ImageView profileView;
    TextView scoreView;
}
