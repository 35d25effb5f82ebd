/*
 * Handles the medal list load for MedalView. The error path shows the message and ends the list.
 * The success path copies unlocked medals into myMedals, saves and keeps the full list in
 * allMedals, and refreshes the adapter.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.AchievementCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class MedalViewCallback extends AchievementCallback {

    final MedalView owner;

    MedalViewCallback(MedalView owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(String msg) {
        owner.loading = false;
        CommonUtil.showToastMessage(owner.activity, msg);
        owner.medalAdapter.setShowEmpty(true);
        owner.medalAdapter.setEndReached(true);
    }

    @Override
    public void onLoaded(List data) {
        owner.loading = false;
        for (Object ob : data) {
            // Every element must be an Achievement; any other type throws ClassCastException.
            Achievement temp = (Achievement) ob;
            if (temp.isUnlocked()) {
                owner.myMedals.add(temp);
            }
        }
        owner.saveMedals(data);
        // Neither myMedals nor allMedals is cleared here, so a second load appends to both.
        owner.allMedals.addAll(data);
        owner.medalAdapter.setShowEmpty(true);
        owner.medalAdapter.notifyDataSetChanged();
    }

}
