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
        // currentTab is set before loadData runs.
        owner.currentTab = 2;
        owner.thirdTabAdapter.setItems(owner.thirdTabItems);
        owner.listView.setAdapter(owner.thirdTabAdapter);
        owner.secondTabAdapter.clearBitmapCache();
        owner.firstTabAdapter.clearBitmapCache();
        owner.fourthTabAdapter.clearBitmapCache();
        owner.loadData();
    }
}
