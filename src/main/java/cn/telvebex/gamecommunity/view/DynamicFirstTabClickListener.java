/*
 * Switches a DynamicView to tab 0 by writing tabIndex directly, then calls refreshAdapter.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class DynamicFirstTabClickListener implements View.OnClickListener {

    final DynamicView dynamicView;

    DynamicFirstTabClickListener(DynamicView view) {
        dynamicView = view;
    }

    @Override
    public void onClick(View v) {
        dynamicView.tabIndex = 0;
        dynamicView.refreshAdapter();
    }
}
