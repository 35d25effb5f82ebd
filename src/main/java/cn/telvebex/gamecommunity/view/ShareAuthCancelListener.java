/*
 * Closes the share dialog without submitting anything when its cancel button is tapped.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class ShareAuthCancelListener implements View.OnClickListener {

    final ShareAuthDialog dialog;

    ShareAuthCancelListener(ShareAuthDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dialog.dismiss();
    }

}
