package cn.telvebex.gamecommunity.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Row views of a friend request, cached in the tag.
 */
final class UserApplyHolder {
    TextView userName;
    TextView applyDate;
    Button acceptButton;
    Button ignoreButton;
}
