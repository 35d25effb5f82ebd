/*
 * Result callback for ShareLoginClickListener's login-and-share request. Both paths close the
 * progress dialog and toast the message, and onError also updates the remembered credentials.
 */
package cn.telvebex.gamecommunity.view;

import android.widget.CheckBox;

import cn.telvebex.gamecommunity.callback.ErrorCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class ShareLoginCallback extends ErrorCallback {

    final ShareLoginClickListener listener;

    /**
     * The checkbox, account type and credentials are captured at click time, so what gets saved is
     * exactly what was submitted, even if the fields change later.
     */
    private final CheckBox rememberBox;

    private final String accountType;

    private final String account;

    private final String password;

    ShareLoginCallback(ShareLoginClickListener listener,CheckBox rememberBox,String accountType,String account,String password) {
        this.listener = listener;
        this.rememberBox = rememberBox;
        this.accountType = accountType;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onMessage(String message) {
        listener.loginDialog.dismissProgress();
        CommonUtil.showToastMessage(listener.loginDialog.context,message);
    }

    @Override
    public void onError(String message) {
        listener.loginDialog.dismissProgress();
        // 保存登录成功之后的用户名和密码
        if(rememberBox.isChecked()) {
            listener.loginDialog.saveAccount(accountType, account, password);
        }
        else {
            listener.loginDialog.clearAccount(accountType);
        }
        CommonUtil.showToastMessage(listener.loginDialog.context,message);
    }

}
