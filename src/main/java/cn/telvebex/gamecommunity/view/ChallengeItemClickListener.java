/*
 * Opens a ChallengeDetailsView for a tapped row in a ChallengeView list, passing the row position
 * along with arenaItems and arenaAdapter.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.Challenger;

class ChallengeItemClickListener implements AdapterView.OnItemClickListener {

    final ChallengeView challengeView;

    ChallengeItemClickListener(ChallengeView view) {
        challengeView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Challenger info = (Challenger) parent.getItemAtPosition(position);
        // A row with no item ends the handler without opening anything.
        if (info == null) {
            return;
        }

        ChallengeDetailsView challengeDetailsView = ChallengeDetailsView
                .newInstance(challengeView.activity);
        // setup runs before show, so the details view has its data before it appears.
        challengeDetailsView.setup(challengeView.activity, position,
                challengeView.arenaItems, challengeView.arenaAdapter);
        challengeDetailsView.show(challengeView.activity);
    }
}
