/*
 * Ends the password update started by PasswordChangeClickListener. Both outcomes close the
 * progress dialog; success shows a fixed confirmation string and failure shows the server's
 * message.
 */
package cn.telvebex.gamecommunity.view;

import cn.telvebex.gamecommunity.api2.UpdateCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class PasswordUpdateCallback extends UpdateCallback {

    final PasswordChangeClickListener passwordListener;

    PasswordUpdateCallback(PasswordChangeClickListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    @Override
    public void onUpdated(String message) {
        CommonUtil.dismissProgress();
        // The message argument is ignored on success.
        CommonUtil.showShortToast(passwordListener.view.activity, ResourceUtil.getStringId("gc_profile_update_pwd_ok"));
    }

    @Override
    public void onMessage(String message) {
        CommonUtil.dismissProgress();
        CommonUtil.showToastMessage(passwordListener.view.activity, message);
    }

}
