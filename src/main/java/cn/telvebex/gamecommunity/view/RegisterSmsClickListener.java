/*
 * Registers by sending an SMS from the device, after checking that a SIM card is ready.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.sms.SmsSender;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class RegisterSmsClickListener implements View.OnClickListener {

    final UserRegisterView view;

    RegisterSmsClickListener(UserRegisterView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtil.isSimReady(view.activity)) {
            CommonUtil.showShortToast(view.activity, ResourceUtil.getStringId("gc_error_no_sim_card"));
        } else {
            CommonUtil.showProgress(view.context, ResourceUtil.getStringId("gc_processing"));
            // Disabling the button blocks repeat sends while one is pending; RegisterSmsCallback
            // enables it again on success, failure or timeout.
            view.okButton.setEnabled(false);
            String gameId = CommunitySdk.getInstance().getGameId();
            // The body is the current game id followed by "|smsAutoLogin"; a null id is
            // concatenated as the text "null".
            SmsSender.sendSms(view.activity, "1065000000", gameId + "|smsAutoLogin", new RegisterSmsCallback(this, view.activity), 15000);
        }
    }

}
