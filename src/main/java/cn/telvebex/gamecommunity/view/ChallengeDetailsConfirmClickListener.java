/*
 * Confirms a shown challenge: closes the dialog, then either reports that no challenge is
 * available or hands the challenge to the SDK and closes the activities.
 */
package cn.telvebex.gamecommunity.view;

import android.text.TextUtils;
import android.view.View;

import cn.telvebex.gamecommunity.activity.BaseActivity;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class ChallengeDetailsConfirmClickListener implements View.OnClickListener {

    final ChallengeDetailsView view;
    private final Challenger challenge;

    ChallengeDetailsConfirmClickListener(ChallengeDetailsView view, Challenger challenge) {
        this.view = view;
        this.challenge = challenge;
    }

    @Override
    public void onClick(View v) {
        view.dialog.dismiss();
        // An empty or null challenger id counts as unavailable, and nothing in the SDK changes.
        if (TextUtils.isEmpty(challenge.getChallengerId())) {
            CommonUtil.showShortToast(view.context, ResourceUtil.getStringId("gc_challenge_no_avail_challenge"));
        } else {
            // The challenger id becomes the SDK game id and the leaderboard id becomes its game
            // key before the registered callback, if there is one, is told it is ready; finishAll
            // runs last.
            CommunitySdk.getInstance().setGameId(challenge.getChallengerId());
            CommunitySdk.getInstance().setGameKey(challenge.getLeaderboardId());
            if (CommunitySdk.getInstance().getCallback() != null)
                CommunitySdk.getInstance().getCallback().onReady();
            BaseActivity.finishAll();
        }
    }

}
