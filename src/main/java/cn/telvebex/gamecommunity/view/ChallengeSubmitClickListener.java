/*
 * Validates the challenge creation form and submits it. The checks run in order, and the first
 * failure shows a toast and stops: attempt count, then chosen users, then the arena name for arena
 * types. A form that passes is copied into a Challenger, a progress dialog is shown, and the
 * request goes out with a ChallengeSubmitCallback that closes the dialog and shows the result.
 */
package cn.telvebex.gamecommunity.view;

import android.text.TextUtils;
import android.view.View;

import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.api2.ChallengeOption;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class ChallengeSubmitClickListener implements View.OnClickListener {

    final ChallengeCreateArenaView view;

    ChallengeSubmitClickListener(ChallengeCreateArenaView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        String timesStr = view.timesEdit.getText().toString();
        // An empty field becomes 0, so empty and "0" both fail the next check; "3" passes.
        int times = TextUtils.isEmpty(timesStr) ? 0 : Integer.parseInt(timesStr);
        if (TextUtils.isEmpty(timesStr) || times < 1) {
            CommonUtil.showShortToast(view.context, ResourceUtil.getStringId("gc_challenge_need_avail_times"));
        } else {
            ChallengeOption arenaOption = (ChallengeOption) view.arenaSpinner.getSelectedItem();
            boolean needChoicePerson = false;
            // Users must be chosen for types 0 and 1, and for arena types when the arena option's
            // value is 2.
            if (view.challengeType == 0 || 1 == view.challengeType || 2 == Integer.parseInt(arenaOption.getValue())) {
                needChoicePerson = true;
            }
            if (TextUtils.isEmpty(view.userIds) && needChoicePerson) {
                CommonUtil.showShortToast(view.context, ResourceUtil.getStringId("gc_challenge_people_empty"));
            } else {
                ChallengeOption searchCountOption = (ChallengeOption) view.searchCountSpinner.getSelectedItem();
                Challenger challenger = new Challenger();
                challenger.setChallengerType(view.challengeType);
                // For arena types the stored type is replaced by the arena option's value, parsed
                // as an int.
                if (view.challengeType > 1) {
                    String arenaName = view.arenaNameEdit.getText().toString();
                    if (TextUtils.isEmpty(arenaName)) {
                        CommonUtil.showShortToast(view.context, ResourceUtil.getStringId("gc_challenge_arena_name_empty"));
                        return;
                    }
                    challenger.setChallengerType(Integer.valueOf(arenaOption.getValue()).intValue());
                    challenger.setPeopleNum(Integer.valueOf(searchCountOption.getValue()).intValue());
                } else if (view.challengeType == 0) {
                    challenger.setPeopleNum(1);
                } else {
                    challenger.setPeopleNum(Integer.valueOf(searchCountOption.getValue()).intValue());
                }
                challenger.setExperimentNum(times);
                challenger.setTimeLong(((ChallengeOption) view.availableTimeSpinner.getSelectedItem()).getValue());
                challenger.byChallengerUid = view.userIds;
                ChallengeOption leadersOption = (ChallengeOption) view.leaderboardSpinner.getSelectedItem();
                // The leaderboard is optional; with no selection the challenger's leaderboard id
                // is not set here.
                if (leadersOption != null) {
                    challenger.setLeaderboardId(leadersOption.getValue());
                }
                challenger.setHonorUse(Integer.parseInt(((ChallengeOption) view.ratioSpinner.getSelectedItem()).getValue()));
                CommonUtil.showProgress(view.activity, ResourceUtil.getStringId("gc_processing"));
                Challenger.submitChallenge(challenger, new ChallengeSubmitCallback(this));
            }
        }
    }

}
