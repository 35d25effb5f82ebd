/*
 * Receives the outcome of the registration SMS sent by RegisterSmsClickListener. Every outcome
 * closes the progress dialog and re-enables the OK button that the click listener disabled.
 * Success also finishes the registration activity, while failure and timeout leave it open so the
 * user can try again.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;

import cn.telvebex.gamecommunity.sms.SmsSendCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class RegisterSmsCallback extends SmsSendCallback {

    final RegisterSmsClickListener registerListener;

    RegisterSmsCallback(RegisterSmsClickListener registerListener, Context context) {
        super(context);
        this.registerListener = registerListener;
    }

    @Override
    public void onSuccess(String spGate, String code) {
        CommonUtil.dismissProgress();
        registerListener.view.okButton.setEnabled(true);
        CommonUtil.showShortToast(registerListener.view.activity, ResourceUtil.getStringId("gc_register_user_ok"));
        registerListener.view.activity.finish();
    }

    @Override
    public void onFailure(String spGate, String code) {
        CommonUtil.dismissProgress();
        registerListener.view.okButton.setEnabled(true);
        CommonUtil.showShortToast(registerListener.view.activity, ResourceUtil.getStringId("gc_register_user_failure"));
    }

    @Override
    public void onTimeout() {
        CommonUtil.dismissProgress();
        registerListener.view.okButton.setEnabled(true);
        // Only the timeout path also resets the button's background drawable.
        registerListener.view.okButton.setBackgroundDrawable(ResourceUtil.getDrawable("gc_bg_button_mid"));
        CommonUtil.showShortToast(registerListener.view.activity, ResourceUtil.getStringId("gc_register_user_time_out"));
    }

}
