/*
 * Closes the share login dialog without sending when its cancel button is tapped; no progress
 * dialog is shown on this path.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class ShareLoginCancelListener implements View.OnClickListener {

    final ShareLoginDialog loginDialog;

    ShareLoginCancelListener(ShareLoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    public void onClick(View view) {
        loginDialog.dialog.dismiss();
    }

}
