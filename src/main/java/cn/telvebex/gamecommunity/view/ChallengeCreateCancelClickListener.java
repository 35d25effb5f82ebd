/*
 * Cancel button handler for the challenge creation form that finishes its host activity, leaving
 * the form without submitting anything.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class ChallengeCreateCancelClickListener implements View.OnClickListener {

    final ChallengeCreateArenaView view;

    ChallengeCreateCancelClickListener(ChallengeCreateArenaView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.activity.finish();
    }

}
