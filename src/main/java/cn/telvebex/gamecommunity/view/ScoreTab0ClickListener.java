package cn.telvebex.gamecommunity.view;

import android.view.View;

class ScoreTab0ClickListener implements View.OnClickListener {
    final ScoreView owner;

    ScoreTab0ClickListener(ScoreView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        // Tab 0 binds its own items to the shared list view and resets the other three adapters.
        // currentTab is set before load runs.
        owner.currentTab = 0;
        owner.totalAdapter.setItems(owner.totalItems);
        owner.listView.setAdapter(owner.totalAdapter);
        owner.dayAdapter.clearBitmapCache();
        owner.weekAdapter.clearBitmapCache();
        owner.monthAdapter.clearBitmapCache();
        owner.load();
    }
}
