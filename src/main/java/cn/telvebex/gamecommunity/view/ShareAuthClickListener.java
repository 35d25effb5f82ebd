/*
 * Submit handler for the share dialog's share button. It reads the entered account and password,
 * and only when CommunitySdk.checkStateChanged agrees and LoginManager.validateCredentials accepts
 * them does it close the dialog and send the share through Attribute.submitAttribute.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.EditText;

import cn.telvebex.gamecommunity.api2.Attribute;
import cn.telvebex.gamecommunity.api2.DedupeRecord;
import cn.telvebex.gamecommunity.api2.PromptDialog;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api.LoginManager;

class ShareAuthClickListener implements View.OnClickListener {

    /**
     * Owning dialog, which supplies the context for validation and toasts plus the shareExtra and
     * shareUrl read from the prompt parameters.
     */
    final ShareAuthDialog dialog;

    private final EditText accountField;

    private final EditText passwordField;

    private final String shareType;

    private final PromptDialog shareInfo;

    ShareAuthClickListener(ShareAuthDialog dialog,EditText accountField,EditText passwordField,String shareType,PromptDialog shareInfo) {
        this.dialog = dialog;
        this.accountField = accountField;
        this.passwordField = passwordField;
        this.shareType = shareType;
        this.shareInfo = shareInfo;
    }

    public void onClick(View view) {
        String account = accountField.getText().toString();
        String password = passwordField.getText().toString();
        // The state check and the credentials gate the submit. String.valueOf turns a null shareType into
        // "null" instead of throwing.
        if(CommunitySdk.checkStateChanged("key_of_values_state_share",new DedupeRecord(CommunitySdk.getInstance().getUserName(), CommunitySdk.getInstance().getCurrentUser().getDeviceId(), account, String.valueOf(shareType)))) {
            if (!LoginManager.validateCredentials(dialog.context, account, password)) {// 判断用户名和密码是否合法
                // Invalid input returns here with the dialog still open, so the user can correct
                // the fields.
                return;
            }
            // The dialog is dismissed before the submit, so the outcome is reported only through
            // the toast in ShareAuthCallback.
            dialog.dialog.dismiss();
            // shareInfo.getAction() is passed unchanged here, unlike ShareLoginClickListener,
            // which first replaces an @...@ segment with the user name.
            Attribute.submitAttribute(shareInfo.getAction(), account, password, dialog.shareExtra, dialog.shareUrl, new ShareAuthCallback(this));
        }
    }

}
