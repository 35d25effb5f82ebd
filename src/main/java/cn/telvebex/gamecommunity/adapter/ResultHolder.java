package cn.telvebex.gamecommunity.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Row views of a challenge result row, cached in the tag.
 */
final class ResultHolder {
    TextView content;
    Button viewDetailButton;
}
