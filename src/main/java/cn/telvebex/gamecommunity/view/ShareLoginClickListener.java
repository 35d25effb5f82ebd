/*
 * Share button handler for ShareLoginDialog. It reads the typed account and password, and only
 * when CommunitySdk.checkStateChanged passes and the credentials validate does it close the
 * dialog, show a progress dialog and send GameInfo.login with the resolved action URL.
 * ShareLoginCallback then closes the progress dialog and updates the remembered credentials.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.telvebex.gamecommunity.api2.DedupeRecord;
import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.api2.PromptDialog;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api.LoginManager;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class ShareLoginClickListener implements View.OnClickListener {

    final ShareLoginDialog loginDialog;

    private final EditText accountField;

    private final EditText passwordField;

    /**
     * Used as the type in the state record and in the login request, whereas accountType chooses
     * which stored credential keys ShareLoginCallback writes.
     */
    private final String shareType;

    private final PromptDialog shareInfo;

    private final CheckBox rememberBox;

    private final String accountType;

    ShareLoginClickListener(ShareLoginDialog loginDialog,EditText accountField,EditText passwordField,String shareType,PromptDialog shareInfo,CheckBox rememberBox,String accountType) {
        this.loginDialog = loginDialog;
        this.accountField = accountField;
        this.passwordField = passwordField;
        this.shareType = shareType;
        this.shareInfo = shareInfo;
        this.rememberBox = rememberBox;
        this.accountType = accountType;
    }

    public void onClick(View view) {
        String account = accountField.getText().toString();
        String password = passwordField.getText().toString();
        // The && short-circuits, so validateCredentials runs only after the state check passes,
        // and if either fails nothing is dismissed or sent. shareType goes in as is, so a null
        // stays null in the record.
        if(CommunitySdk.checkStateChanged("key_of_values_state_share",new DedupeRecord(CommunitySdk.getInstance().getUserName(), CommunitySdk.getInstance().getCurrentUser().getDeviceId(),account,shareType)) && LoginManager.validateCredentials(loginDialog.context, account, password)) {// 判断用户名和密码是否合法
            loginDialog.dialog.dismiss();
            // The progress dialog goes up after the dismiss and is closed by ShareLoginCallback on
            // both results.
            loginDialog.showProgress(ResourceUtil.getStringId("gc_share_sending"));
            // resolveUrl swaps an @...@ segment of the action for the current user name, e.g.
            // "x/@id@/y" becomes "x/" plus the user name plus "/y".
            GameInfo.login(loginDialog.resolveUrl(shareInfo.getAction()), account, password, loginDialog.shareExtra,
                    shareType, new ShareLoginCallback(this,rememberBox,accountType,account,password));
        }
    }

}
