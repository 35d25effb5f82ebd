/*
 * Handles the server's reply to a challenge submission. It always closes the progress dialog and
 * toasts failures; on success it asks the player, through a confirm/later dialog, whether to start
 * the challenge now.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.api2.UserSponsorChallengeListener;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class ChallengeSubmitCallback extends UserSponsorChallengeListener {

    final ChallengeSubmitClickListener owner;

    ChallengeSubmitCallback(ChallengeSubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(String tip, final Challenger challenger) {
        CommonUtil.dismissProgress();
        // A null challenger arriving without an error message still counts as a failure, and the
        // target name is filled into the failure format string.
        if (challenger == null) {
            CommonUtil.showToastMessage(owner.view.context, String.format(owner.view.context.getString(ResourceUtil.getStringId("gc_challenge_faied")), owner.view.targetName));
        } else {
            String tips;
            // Types above 1 use a fixed arena message; types 0 and 1 format the target name into
            // the one-versus-many message.
            if (owner.view.challengeType > 1) {
                tips = owner.view.context.getString(ResourceUtil.getStringId("gc_challenge_dialog_arena"));
            } else {
                tips = String.format(owner.view.context.getString(ResourceUtil.getStringId("gc_challenge_dialog_1vn")), owner.view.targetName);
            }
            CommonUtil.showDialog(owner.view.context, tips, ResourceUtil.getStringId("gc_dialog_sure"), ResourceUtil.getStringId("gc_dialog_process_later"), new ChallengeSubmitConfirmClickListener(this, challenger), new ChallengeDialogCancelListener(this));
        }
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.showToastMessage(owner.view.context, message);
        CommonUtil.dismissProgress();
    }

}
