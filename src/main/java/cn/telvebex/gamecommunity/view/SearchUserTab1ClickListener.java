package cn.telvebex.gamecommunity.view;

import android.view.View;

class SearchUserTab1ClickListener implements View.OnClickListener {
    final SearchUserView owner;

    SearchUserTab1ClickListener(SearchUserView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        // The tab is set and the search text cleared before loadData, so the load starts from an
        // empty query.
        owner.setCurrentTab(1);
        owner.searchInput.setText("");
        owner.secondTabAdapter.setItems(owner.secondTabUsers);
        owner.listView.setAdapter(owner.secondTabAdapter);
        owner.firstTabAdapter.clearBitmapCache();
        owner.loadData();
    }
}
