package cn.telvebex.gamecommunity.view;

import android.view.View;

/**
 * Switches a ChallengeView to tab 2, setting the index before refreshList runs.
 */
class ChallengeThirdTabClickListener implements View.OnClickListener {

    final ChallengeView challengeView;

    ChallengeThirdTabClickListener(ChallengeView view) {
        challengeView = view;
    }

    @Override
    public void onClick(View v) {
        challengeView.setTabIndex(2);
        challengeView.refreshList();
    }
}
