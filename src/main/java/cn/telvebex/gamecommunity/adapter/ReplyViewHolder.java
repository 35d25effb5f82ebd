package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of one reply row, stored as its tag by ReplyListAdapter.
 */
final class ReplyViewHolder {
  ImageView icon;
  TextView userName;
  TextView replyTime;
  TextView replyContent;
}
