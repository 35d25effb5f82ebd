/*
 * Caches the six child views of one achievement-player row so getView can rebind them without
 * searching again.
 */
package cn.telvebex.gamecommunity.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AchievementPlayerViewHolder {
    ImageView icon;
    TextView name;
    TextView description;
    TextView feint;
    TextView completeDate;
    LinearLayout unlockTime;
}
