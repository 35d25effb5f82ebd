/*
 * Applies the reply to a challenge-detail request to a ChallengeView. On success it binds the
 * summary; on error it shows a toast and binds null. Both paths hide the progress indicator and
 * leave infoLoaded false.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.api2.UserChallengerListener;
import cn.telvebex.gamecommunity.util.CommonUtil;

class ChallengeDetailCallback extends UserChallengerListener {

    final ChallengeView challengeView;

    ChallengeDetailCallback(ChallengeView view) {
        challengeView = view;
    }

    @Override
    public void onLoaded(Challenger challenger) {
        challengeView.infoLoaded = false;
        challengeView.bindSummary(challenger);
        challengeView.showProgress(false);
    }

    @Override
    public void onMessage(String error) {
        CommonUtil.showToastMessage(challengeView.activity, error);
        challengeView.bindSummary(null);
        challengeView.showProgress(false);
        challengeView.infoLoaded = false;
    }
}
