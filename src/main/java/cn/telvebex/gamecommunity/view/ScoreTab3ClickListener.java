package cn.telvebex.gamecommunity.view;

import android.view.View;

class ScoreTab3ClickListener implements View.OnClickListener {
    final ScoreView owner;

    ScoreTab3ClickListener(ScoreView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        // Tab 3 binds its own items to the shared list view and resets the other three adapters.
        // currentTab is set before load runs.
        owner.currentTab = 3;
        owner.monthAdapter.setItems(owner.monthItems);
        owner.listView.setAdapter(owner.monthAdapter);
        owner.dayAdapter.clearBitmapCache();
        owner.weekAdapter.clearBitmapCache();
        owner.totalAdapter.clearBitmapCache();
        owner.load();
    }
}
