/*
 * Switches the achievement view to its second tab on click by setting the owner's tab index to 1
 * and then redrawing it.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class AchievementSecondTabClickListener implements View.OnClickListener {

    final AchievementView owner;

    AchievementSecondTabClickListener(AchievementView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.tab = 1;
        // showTab is called after the index is set because it reads the new value.
        owner.showTab();
    }

}
