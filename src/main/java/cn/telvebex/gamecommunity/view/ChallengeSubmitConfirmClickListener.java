/*
 * Confirm button of the dialog shown after a submission. It starts the newly created challenge by
 * handing its ids to the SDK, or toasts when the server returned no challenger id. The toast's
 * context is reached through the submit callback and its click listener to the creation form.
 */
package cn.telvebex.gamecommunity.view;

import android.text.TextUtils;
import android.view.View;

import cn.telvebex.gamecommunity.activity.BaseActivity;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class ChallengeSubmitConfirmClickListener implements View.OnClickListener {

    final ChallengeSubmitCallback owner;
    private final Challenger challenge;

    ChallengeSubmitConfirmClickListener(ChallengeSubmitCallback owner, Challenger challenge) {
        this.owner = owner;
        this.challenge = challenge;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(challenge.getChallengerId())) {
            CommonUtil.showShortToast(owner.owner.view.context, ResourceUtil.getStringId("gc_challenge_no_avail_challenge"));
        } else {
            // Both ids are set before the ready callback fires, and finishAll runs last.
            CommunitySdk.getInstance().setGameId(challenge.getChallengerId());
            CommunitySdk.getInstance().setGameKey(challenge.getLeaderboardId());
            if (CommunitySdk.getInstance().getCallback() != null) CommunitySdk.getInstance().getCallback().onReady();
            BaseActivity.finishAll();
        }
    }

}
