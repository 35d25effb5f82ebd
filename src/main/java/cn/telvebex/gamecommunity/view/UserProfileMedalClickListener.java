/*
 * Each click inflates a new medal view from the gc_view_medal layout, whose root must be a
 * MedalView for the cast to succeed, and shows it in mine mode over the profile's activity.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

import cn.telvebex.gamecommunity.util.ResourceUtil;

class UserProfileMedalClickListener implements View.OnClickListener {

    final UserProfileView view;

    UserProfileMedalClickListener(UserProfileView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        MedalView medalView = (MedalView) view.inflater.inflate(ResourceUtil.getLayoutId("gc_view_medal"), null);
        medalView.setActivity(view.activity);
        medalView.setMineMode(true);
        medalView.show(view.activity);
    }

}
