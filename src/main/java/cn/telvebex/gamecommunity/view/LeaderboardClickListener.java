package cn.telvebex.gamecommunity.view;

import android.content.DialogInterface;
import android.content.Intent;

import cn.telvebex.gamecommunity.activity.CommunityActivity;

class LeaderboardClickListener implements android.content.DialogInterface.OnClickListener {
    final ScoreRankView owner;

    LeaderboardClickListener(ScoreRankView view) {
        owner = view;
    }

    /**
     * The which argument is ignored, so any button of the dialog opens the leaderboard.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.context, CommunityActivity.class);
        intent.addFlags(0x20000000);
        intent.putExtra("DefaultFunctionKey", "LEADERBOARD");
        owner.context.startActivity(intent);
    }
}
