/*
 * Closes the share screen by finishing its activity when the close control is tapped.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class ShareCreateCloseListener implements View.OnClickListener {

    final ShareCreateView view;

    ShareCreateCloseListener(ShareCreateView view) {
        this.view = view;
    }

    public void onClick(View v) {
        view.activity.finish();
    }

}
