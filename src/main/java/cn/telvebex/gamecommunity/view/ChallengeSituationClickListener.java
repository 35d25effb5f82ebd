/*
 * Closes the details dialog of a ChallengeDetailsView. For a challenge with a nonzero type, it
 * then starts CommunityChildActivity on the CHALLENGE_SITUATION view, passing the challenge's type
 * and id.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.Challenger;

class ChallengeSituationClickListener implements View.OnClickListener {

    final ChallengeDetailsView challengeView;
    private final Challenger challengeInfo;

    ChallengeSituationClickListener(ChallengeDetailsView view, Challenger challengeInfo) {
        challengeView = view;
        this.challengeInfo = challengeInfo;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the type check, so it closes even when nothing opens.
        challengeView.dialog.dismiss();
        // A challengerType of 0 opens nothing. Any other value is sent as "challengeType".
        if (challengeInfo.getChallengerType() != 0) {
            Intent intent2 = new Intent(challengeView.activity,
                    CommunityChildActivity.class);
            intent2.putExtra("viewKey", "CHALLENGE_SITUATION");
            intent2.putExtra("challengeType", challengeInfo.getChallengerType());
            // Type and id use the same extra keys as ChallengeSituationItemClickListener, so both
            // paths open the screen the same way.
            intent2.putExtra("challengeId", challengeInfo.getChallengerId());
            challengeView.activity.startActivity(intent2);
        }
    }
}
