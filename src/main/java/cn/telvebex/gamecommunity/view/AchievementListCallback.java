/*
 * Receives the result of an achievement list request for an AchievementView and writes it back
 * into that view's shared fields: the loading flag, the full list, its adapter and the summary.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.AchievementCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class AchievementListCallback extends AchievementCallback {

    final AchievementView view;

    AchievementListCallback(AchievementView view) {
        this.view = view;
    }

    @Override
    public void onLoaded(List achievements) {
        view.allLoading = false;
        view.markRead(achievements);
        // Items are appended rather than replaced, so earlier results stay in allList.
        view.allList.addAll(achievements);
        view.allAdapter.setShowEmpty(true);
        view.allAdapter.notifyDataSetChanged();
        view.updateSummary(achievements);
    }

    @Override
    public void onMessage(String error) {
        CommonUtil.showToastMessage(view.activity, error);
        view.allAdapter.setShowEmpty(true);
        // On failure the list itself is left as it was; only the adapter flags and the loading
        // flag change.
        view.allAdapter.setEndReached(true);
        view.allLoading = false;
    }

}
