/*
 * Handles the confirm button of a ChallengeDetailsView. It closes the details dialog, then opens a
 * confirm dialog whose action is a ChallengeRemoveClickListener with the same challenge, list and
 * adapter. Later callbacks reach the view's activity through the chain of parent fields that
 * starts here.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

import java.util.List;

import cn.telvebex.gamecommunity.adapter.ChallengeArenaAdapter;
import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.util.CommonUtil;

class ChallengeConfirmClickListener implements View.OnClickListener {

    final ChallengeDetailsView challengeView;
    private final String gameId;
    private final Challenger challengeInfo;
    /**
     * Holds the value given to the constructor as type and forwards it unchanged as the removal
     * type, where 5 selects deleteChallenger.
     */
    private final int position;
    private final List challengeList;
    private final ChallengeArenaAdapter adapter;

    ChallengeConfirmClickListener(ChallengeDetailsView view, String gameId, Challenger challengeInfo,
                                  int type, List challengeList, ChallengeArenaAdapter adapter) {
        challengeView = view;
        this.gameId = gameId;
        this.challengeInfo = challengeInfo;
        this.position = type;
        this.challengeList = challengeList;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The details dialog is dismissed before the confirm dialog opens.
        challengeView.dialog.dismiss();
        CommonUtil.showConfirmDialog(challengeView.activity, gameId,
                new ChallengeRemoveClickListener(this, challengeInfo, position, challengeList, adapter),
                null);
    }
}
