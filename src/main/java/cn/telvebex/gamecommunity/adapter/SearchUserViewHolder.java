package cn.telvebex.gamecommunity.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of one search-result row, found once at inflation and kept as the row tag by
 * SearchUserAdapter.
 */
final class SearchUserViewHolder {
  ImageView icon;
  TextView userName;
  TextView remark;
  TextView description;
  CheckBox selectBox;
}
