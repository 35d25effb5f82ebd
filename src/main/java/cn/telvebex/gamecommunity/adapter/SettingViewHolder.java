/*
 * Holds the name, description, checkbox and indicator icon views of one settings row.
 */
package cn.telvebex.gamecommunity.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class SettingViewHolder {
    TextView configName;
    TextView configDesc;
    CheckBox checkBox;
    ImageView showIcon;
}
