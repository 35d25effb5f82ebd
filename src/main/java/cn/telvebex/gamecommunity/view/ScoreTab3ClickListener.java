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
        // currentTab is set before loadData runs.
        owner.currentTab = 3;
        owner.fourthTabAdapter.setItems(owner.fourthTabItems);
        owner.listView.setAdapter(owner.fourthTabAdapter);
        owner.secondTabAdapter.clearBitmapCache();
        owner.thirdTabAdapter.clearBitmapCache();
        owner.firstTabAdapter.clearBitmapCache();
        owner.loadData();
    }
}
