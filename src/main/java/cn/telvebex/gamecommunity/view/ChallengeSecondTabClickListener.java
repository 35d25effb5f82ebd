package cn.telvebex.gamecommunity.view;

import android.view.View;

/**
 * Switches a ChallengeView to tab 1, setting the index before refreshList runs.
 */
class ChallengeSecondTabClickListener implements View.OnClickListener {

    final ChallengeView challengeView;

    ChallengeSecondTabClickListener(ChallengeView view) {
        challengeView = view;
    }

    @Override
    public void onClick(View v) {
        challengeView.setTabIndex(1);
        challengeView.refreshList();
    }
}
