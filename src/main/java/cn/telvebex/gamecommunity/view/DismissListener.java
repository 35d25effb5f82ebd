/*
 * Forwards a dialog dismissal to the owning ScoreRankView's dismissCallback.
 */
package cn.telvebex.gamecommunity.view;

import android.content.DialogInterface;

class DismissListener implements android.content.DialogInterface.OnDismissListener {
    final ScoreRankView owner;

    DismissListener(ScoreRankView view) {
        owner = view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The callback is optional, and a null one makes dismissal a no-op.
        if (owner.dismissCallback != null)
            owner.dismissCallback.onDismissed();
    }
}
