/*
 * Wraps a View.OnClickListener as a dialog's negative-button handler. A click calls the listener
 * with a null view; a null listener leaves only the dialog's own dismissal.
 */
package cn.telvebex.gamecommunity.util;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements DialogInterface.OnClickListener {

    private final View.OnClickListener listener;

    NegativeClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onClick(null);
        }
    }

}
