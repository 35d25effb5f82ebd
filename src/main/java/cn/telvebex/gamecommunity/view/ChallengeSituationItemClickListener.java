/*
 * Opens the challenge situation screen for a tapped row of a ChallengeView list. Rows with no item
 * and challenges of type 0 are skipped.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.Challenger;

class ChallengeSituationItemClickListener implements
		AdapterView.OnItemClickListener {

	final ChallengeView challengeView;

	ChallengeSituationItemClickListener(ChallengeView view) {
		challengeView = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int row, long id) {
		Challenger challenger = (Challenger) parent.getItemAtPosition(row);
		if (challenger == null) {
			return;
		}

		// A challengerType of 0 opens nothing. Otherwise the value is sent as "challengeType".
		if (challenger.getChallengerType() == 0) {
			return;
		}

		// The intent is built from the view's context but started from its activity.
		Intent intent = new Intent(challengeView.context,
				CommunityChildActivity.class);
		intent.putExtra("viewKey", "CHALLENGE_SITUATION");
		// The type is sent as an extra so the situation screen gets the same nonzero value that
		// passed the check above.
		intent.putExtra("challengeType", challenger.getChallengerType());
		intent.putExtra("challengeId", challenger.getChallengerId());
		challengeView.activity.startActivity(intent);
	}
}
