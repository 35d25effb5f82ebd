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
        // currentTab is set before loadData runs.
        owner.currentTab = 1;
        owner.secondTabAdapter.setItems(owner.secondTabItems);
        owner.listView.setAdapter(owner.secondTabAdapter);
        owner.firstTabAdapter.clearBitmapCache();
        owner.thirdTabAdapter.clearBitmapCache();
        owner.fourthTabAdapter.clearBitmapCache();
        owner.loadData();
    }
}
