/*
 * Closes the ChallengeDetailsView dialog only if it exists and is showing, so a tap with no
 * dialog, or a dialog already closed, does nothing.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final ChallengeDetailsView challengeView;

    DismissDialogClickListener(ChallengeDetailsView view) {
        challengeView = view;
    }

    @Override
    public void onClick(View v) {
        if (challengeView.dialog != null && challengeView.dialog.isShowing()) {
            challengeView.dialog.dismiss();
        }
    }
}
