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
        // currentTab is set before loadData runs.
        owner.currentTab = 0;
        owner.firstTabAdapter.setItems(owner.firstTabItems);
        owner.listView.setAdapter(owner.firstTabAdapter);
        owner.secondTabAdapter.clearBitmapCache();
        owner.thirdTabAdapter.clearBitmapCache();
        owner.fourthTabAdapter.clearBitmapCache();
        owner.loadData();
    }
}
