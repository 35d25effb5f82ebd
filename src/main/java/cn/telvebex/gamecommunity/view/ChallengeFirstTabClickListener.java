package cn.telvebex.gamecommunity.view;

import android.view.View;

/**
 * Switches a ChallengeView to tab 0, setting the index before refreshList runs.
 */
class ChallengeFirstTabClickListener implements View.OnClickListener {

    final ChallengeView challengeView;

    ChallengeFirstTabClickListener(ChallengeView view) {
        challengeView = view;
    }

    @Override
    public void onClick(View v) {
        challengeView.setTabIndex(0);
        challengeView.refreshList();
    }
}
