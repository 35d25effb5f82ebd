/*
 * Switches the achievement view to its first tab on click by setting the owner's tab index to 0
 * and then redrawing it.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class AchievementFirstTabClickListener implements View.OnClickListener {

    final AchievementView owner;

    AchievementFirstTabClickListener(AchievementView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.tab = 0;
        // showTab is called after the index is set because it reads the new value.
        owner.showTab();
    }

}
