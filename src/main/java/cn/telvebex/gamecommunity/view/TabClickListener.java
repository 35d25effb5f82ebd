/*
 * Click handler for one tab: it highlights the tab at its index, then forwards to the TabView
 * listener at the same index, passing a null view.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final TabView tabView;

    private final int index;

    TabClickListener(TabView tabView,int index) {
        this.tabView = tabView;
        this.index = index;
    }

    public void onClick(View v) {
        tabView.highlightTab(index);
        // listeners may be null, but when it is set it must have an entry at index.
        if(tabView.listeners!=null) {
            tabView.listeners[index].onClick(null);
        }
    }

}
