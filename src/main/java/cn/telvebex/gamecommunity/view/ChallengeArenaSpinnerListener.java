/*
 * Toggles the user-search and user-list sections of the challenge creation form from the value of
 * the selected arena option, ignoring the callback's position arguments.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.ChallengeOption;

class ChallengeArenaSpinnerListener implements AdapterView.OnItemSelectedListener {

    final ChallengeCreateArenaView view;

    ChallengeArenaSpinnerListener(ChallengeCreateArenaView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Value 4 shows only the search section, value 2 shows both, and any other value hides
        // both; a non-numeric value makes parseInt throw.
        if (4 == Integer.parseInt(((ChallengeOption) this.view.arenaSpinner.getSelectedItem()).getValue())) {
            this.view.searchUserLayout.setVisibility(View.VISIBLE);
            this.view.userLayout.setVisibility(View.GONE);
        } else if (2 == Integer.parseInt(((ChallengeOption) this.view.arenaSpinner.getSelectedItem()).getValue())) {
            this.view.searchUserLayout.setVisibility(View.VISIBLE);
            this.view.userLayout.setVisibility(View.VISIBLE);
        } else {
            this.view.searchUserLayout.setVisibility(View.GONE);
            this.view.userLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
