package cn.telvebex.gamecommunity.adapter;

import android.widget.TextView;

/**
 * Row view of a challenge feed row, cached in the tag.
 */
final class DynamicHolder {
    TextView content;
}
