/*
 * Handles the reply to a deleteChallenger request. Either message appears as a toast in the
 * ChallengeView's activity, reached through the remove and confirm listeners' parent fields. On
 * success the tapped challenge is removed from the shared list and the adapter redraws. On error
 * the list is left as it is.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.adapter.ChallengeArenaAdapter;
import cn.telvebex.gamecommunity.api2.DeleteChallengerListener;
import cn.telvebex.gamecommunity.util.CommonUtil;

class ChallengeRemoveCallback extends DeleteChallengerListener {

    final ChallengeRemoveClickListener parent;
    private final List challengeList;
    private final ChallengeArenaAdapter adapter;

    ChallengeRemoveCallback(ChallengeRemoveClickListener view, List challengeList,
                            ChallengeArenaAdapter adapter) {
        parent = view;
        this.challengeList = challengeList;
        this.adapter = adapter;
    }

    @Override
    public void onMessage(String error) {
        // An error only shows its text; the list and adapter are not touched.
        CommonUtil.showToastMessage(parent.parent.challengeView.activity, error);
    }

    @Override
    public void onDeleted(String message) {
        CommonUtil.showToastMessage(parent.parent.challengeView.activity, message);
        // Removes the challenge that was tapped, wherever the list holds it now.
        challengeList.remove(parent.challengeInfo);
        adapter.notifyDataSetChanged();
    }
}
