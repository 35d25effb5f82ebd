/*
 * Reports the outcome of a saved-token login to the user. On success it opens CommunityActivity
 * when the progress dialog is enabled and, for a User result, shows a toast built from the
 * gc_login_success format and the user's name. On failure it shows the message as a toast.
 */
package cn.telvebex.gamecommunity.api;

import android.content.Intent;

import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class LoginResultListener implements IconCallback {

    final LoginManager manager;

    LoginResultListener(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object result) {
        if (manager.isShowProgress()) {
            Intent intent = new Intent(manager.context, CommunityActivity.class);
            manager.context.startActivity(intent);
        }
        if (result instanceof User) {
            String loginSuccess = CommunitySdk.getString2(ResourceUtil.getStringId("gc_login_success"));
            String message = String.format(loginSuccess, ((User) result).getName());
            CommonUtil.showToastMessage(manager.context, message);
        }
    }

    @Override
    public void onFailure(String message) {
        CommonUtil.showToastMessage(manager.context, message);
    }

}
