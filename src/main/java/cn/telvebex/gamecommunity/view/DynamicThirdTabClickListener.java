/*
 * Switches a DynamicView to tab 2 by writing tabIndex directly, then calls refreshAdapter.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class DynamicThirdTabClickListener implements View.OnClickListener {

    final DynamicView dynamicView;

    DynamicThirdTabClickListener(DynamicView view) {
        dynamicView = view;
    }

    @Override
    public void onClick(View v) {
        dynamicView.tabIndex = 2;
        dynamicView.refreshAdapter();
    }
}
