/*
 * Cancels the owning RemindDialog when the bound view is clicked, and does nothing else.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final RemindDialog owner;

    CancelClickListener(RemindDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.cancel();
    }
}
