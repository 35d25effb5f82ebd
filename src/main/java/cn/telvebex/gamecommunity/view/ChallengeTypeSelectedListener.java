/*
 * Stores the selected challenge type on the form view, where the submit and search listeners read
 * it, and shows or hides the form sections for that type.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.ChallengeOption;

class ChallengeTypeSelectedListener implements AdapterView.OnItemSelectedListener {

    final ChallengeCreateArenaView view;

    ChallengeTypeSelectedListener(ChallengeCreateArenaView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // The type comes from the selected option's value rather than the spinner position, so the
        // option order can change without changing the stored type.
        view.challengeType = Integer.parseInt(((ChallengeOption) view.challengeTypeSpinner.getSelectedItem()).getValue());
        // Type 0 shows only the user list; type 1 shows the user list and the search; any other
        // value is treated as an arena and shows all five sections.
        switch (view.challengeType) {
            case 0:
                view.arenaLeaderboardLayout.setVisibility(View.GONE);
                view.arenaNameLayout.setVisibility(View.GONE);
                view.arenaInfoLayout.setVisibility(View.GONE);
                view.userLayout.setVisibility(View.VISIBLE);
                view.searchUserLayout.setVisibility(View.GONE);
                break;
            case 1:
                view.arenaLeaderboardLayout.setVisibility(View.GONE);
                view.userLayout.setVisibility(View.VISIBLE);
                view.arenaNameLayout.setVisibility(View.GONE);
                view.searchUserLayout.setVisibility(View.VISIBLE);
                view.arenaInfoLayout.setVisibility(View.GONE);
                break;
            default:
                view.arenaNameLayout.setVisibility(View.VISIBLE);
                view.searchUserLayout.setVisibility(View.VISIBLE);
                view.arenaInfoLayout.setVisibility(View.VISIBLE);
                view.userLayout.setVisibility(View.VISIBLE);
                view.arenaLeaderboardLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
