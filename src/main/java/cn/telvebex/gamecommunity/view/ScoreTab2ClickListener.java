package cn.telvebex.gamecommunity.view;

import android.view.View;

class ScoreTab2ClickListener implements View.OnClickListener {
    final ScoreView owner;

    ScoreTab2ClickListener(ScoreView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        // Tab 2 binds its own items to the shared list view and resets the other three adapters.
        // currentTab is set before load runs.
        owner.currentTab = 2;
        owner.weekAdapter.setItems(owner.weekItems);
        owner.listView.setAdapter(owner.weekAdapter);
        owner.dayAdapter.clearBitmapCache();
        owner.totalAdapter.clearBitmapCache();
        owner.monthAdapter.clearBitmapCache();
        owner.load();
    }
}
