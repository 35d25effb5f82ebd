/*
 * Listener for the challenge dialog's later button; clicking it runs no code of its own.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class ChallengeDialogCancelListener implements View.OnClickListener {

    final ChallengeSubmitCallback owner;

    ChallengeDialogCancelListener(ChallengeSubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
