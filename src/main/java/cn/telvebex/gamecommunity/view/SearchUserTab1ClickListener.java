package cn.telvebex.gamecommunity.view;

import android.view.View;

class SearchUserTab1ClickListener implements View.OnClickListener {
    final SearchUserView owner;

    SearchUserTab1ClickListener(SearchUserView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        // The tab is set and the search text cleared before load, so the load starts from an
        // empty query.
        owner.setCurrentTab(1);
        owner.nameEdit.setText("");
        owner.playerAdapter.setItems(owner.playerUsers);
        owner.listView.setAdapter(owner.playerAdapter);
        owner.myAdapter.clearBitmapCache();
        owner.load();
    }
}
