/*
 * Switches the owning AchievementView to tab 2 on click, setting the tab field before showTab
 * redraws it.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class AchievementTabClickListener implements View.OnClickListener {
    final AchievementView owner;

    AchievementTabClickListener(AchievementView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        owner.tab = 2;
        owner.showTab();
    }
}
