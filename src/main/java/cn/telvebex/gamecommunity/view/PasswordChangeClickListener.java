/*
 * Validates the change-password form and, if it passes, calls the password update API with a
 * callback that reports the result.
 */
package cn.telvebex.gamecommunity.view;

import android.text.TextUtils;
import android.view.View;

import cn.telvebex.gamecommunity.api2.UserApi;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class PasswordChangeClickListener implements View.OnClickListener {

    final UserPwdSettingView view;
    private final String oldPassword;

    PasswordChangeClickListener(UserPwdSettingView view, String oldPassword) {
        this.view = view;
        this.oldPassword = oldPassword;
    }

    @Override
    public void onClick(View v) {
        String opwdText = view.oldPwdEdit.getText().toString();
        String npwdText = view.newPwdEdit.getText().toString();
        String cmpwdText = view.affirmPwdEdit.getText().toString();
        if (TextUtils.isEmpty(opwdText) || TextUtils.isEmpty(npwdText) || TextUtils.isEmpty(cmpwdText)) {
            CommonUtil.showShortToast(view.activity, ResourceUtil.getStringId("gc_profile_password_null"));
        } else if (npwdText.equals(oldPassword)) {
            CommonUtil.showShortToast(view.activity, ResourceUtil.getStringId("gc_profile_new_password_error"));
        } else if (npwdText.indexOf(' ') > -1 || npwdText.indexOf('\r') > -1 || npwdText.indexOf('\n') > -1) {
            CommonUtil.showShortToast(view.activity, ResourceUtil.getStringId("gc_login_need_avail_password"));
        } else if (npwdText.length() < 6 || npwdText.length() > 8) {
            CommonUtil.showShortToast(view.activity, ResourceUtil.getStringId("gc_profile_new_password_length"));
        } else if (!npwdText.equals(cmpwdText)) {
            CommonUtil.showShortToast(view.activity, ResourceUtil.getStringId("gc_profile_different_password"));
        } else {
            CommonUtil.showProgress(view.context, ResourceUtil.getStringId("gc_processing"));
            // The typed old password goes to the server; the progress dialog stays up until the
            // callback dismisses it.
            UserApi.updatePassword(opwdText, npwdText, new PasswordUpdateCallback(this));
        }
    }

}
