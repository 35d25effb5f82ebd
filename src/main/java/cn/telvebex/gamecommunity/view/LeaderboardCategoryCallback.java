/*
 * Handles the leaderboard category reply for LeaderboardView. On success the categories are stored
 * in the view, shown, and copied into the hosting CommunityActivity's pending items. On a message
 * the categories are cleared and the list is marked empty and ended.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.api2.CategoryLoadCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

import java.util.List;

class LeaderboardCategoryCallback extends CategoryLoadCallback {

    final LeaderboardView view;

    LeaderboardCategoryCallback(LeaderboardView view) {
        this.view = view;
    }

    @Override
    public void onMessage(String message) {
        view.loading = false;
        CommonUtil.showToastMessage(view.context, message);
        view.getCategories().clear();
        view.adapter.setShowEmpty(true);
        view.adapter.setEndReached(true);
    }

    @Override
    public void onLoaded(List categories) {
        view.loading = false;
        view.setCategories(categories);
        view.showCategories(categories);
        // The copy happens only when the view sits in a CommunityActivity. Clearing first leaves
        // the pending items holding just this reply.
        if (view.activity instanceof CommunityActivity) {
            ((CommunityActivity) view.activity).getPendingItems().clear();
            ((CommunityActivity) view.activity).getPendingItems().addAll(
                    categories);
        }
    }

}
