/*
 * Dialog button handler that opens CommunityActivity on its leaderboard function, using the owning
 * ScoreRankView's context.
 */
package cn.telvebex.gamecommunity.view;

import android.content.DialogInterface;
import android.content.Intent;

import cn.telvebex.gamecommunity.activity.CommunityActivity;

class LeaderboardClickListener implements android.content.DialogInterface.OnClickListener {
    final ScoreRankView owner;

    LeaderboardClickListener(ScoreRankView view) {
        owner = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.context, CommunityActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task gets this
        // intent instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("DefaultFunctionKey", "LEADERBOARD");
        owner.context.startActivity(intent);
    }
}
