package cn.telvebex.gamecommunity.view;

import android.view.View;

import java.util.List;

import cn.telvebex.gamecommunity.adapter.ChallengeArenaAdapter;
import cn.telvebex.gamecommunity.api2.Challenger;

/**
 * Sends the removal request that matches type. Both reply paths remove challengeInfo from the list
 * on success.
 */
class ChallengeRemoveClickListener implements View.OnClickListener {

    final ChallengeConfirmClickListener parent;
    final Challenger challengeInfo;
    private final int type;
    private final List challengeList;
    private final ChallengeArenaAdapter adapter;

    ChallengeRemoveClickListener(ChallengeConfirmClickListener view, Challenger challengeInfo,
                                 int type, List challengeList, ChallengeArenaAdapter adapter) {
        parent = view;
        this.challengeInfo = challengeInfo;
        this.type = type;
        this.challengeList = challengeList;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String id = challengeInfo.getChallengerId();
        // Type 5 goes through deleteChallenger. Every other type goes through
        // endChallenge.
        if (type == 5)
            Challenger.deleteChallenger(
                id,
                new ChallengeRemoveCallback(this, challengeList, adapter));
        else
            Challenger.endChallenge(
                id,
                new ChallengeRemoveResultCallback(this, challengeList, adapter));
    }
}
