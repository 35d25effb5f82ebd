package cn.telvebex.gamecommunity.view;

import android.view.View;

class ScoreTab1ClickListener implements View.OnClickListener {
    final ScoreView owner;

    ScoreTab1ClickListener(ScoreView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        // Tab 1 binds its own items to the shared list view and resets the other three adapters.
        // currentTab is set before load runs.
        owner.currentTab = 1;
        owner.dayAdapter.setItems(owner.dayItems);
        owner.listView.setAdapter(owner.dayAdapter);
        owner.totalAdapter.clearBitmapCache();
        owner.weekAdapter.clearBitmapCache();
        owner.monthAdapter.clearBitmapCache();
        owner.load();
    }
}
