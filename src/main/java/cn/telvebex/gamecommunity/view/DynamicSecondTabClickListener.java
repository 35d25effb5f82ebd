/*
 * Switches a DynamicView to tab 1 by writing tabIndex directly, then calls refreshAdapter.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class DynamicSecondTabClickListener implements View.OnClickListener {

    final DynamicView dynamicView;

    DynamicSecondTabClickListener(DynamicView view) {
        dynamicView = view;
    }

    @Override
    public void onClick(View v) {
        dynamicView.tabIndex = 1;
        dynamicView.refreshAdapter();
    }
}
