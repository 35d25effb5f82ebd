/*
 * Starts CommunityChildActivity with viewKey CHALLENGE_CREATE_ARENA from a ChallengeView's
 * activity, with no other extras.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;

class CreateArenaClickListener implements View.OnClickListener {

    final ChallengeView challengeView;

    CreateArenaClickListener(ChallengeView view) {
        challengeView = view;
    }

    @Override
    public void onClick(View v) {
        // 创建擂台
        Intent intent = new Intent(challengeView.activity,
            CommunityChildActivity.class);
        intent.putExtra("viewKey", "CHALLENGE_CREATE_ARENA");
        // Each tap starts a new activity; nothing checks for one already open.
        challengeView.activity.startActivity(intent);
    }
}
