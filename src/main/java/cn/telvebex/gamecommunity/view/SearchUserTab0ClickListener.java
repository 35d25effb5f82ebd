package cn.telvebex.gamecommunity.view;

import android.view.View;

class SearchUserTab0ClickListener implements View.OnClickListener {
    final SearchUserView owner;

    SearchUserTab0ClickListener(SearchUserView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        // The tab is set and the search text cleared before load, so the load starts from an
        // empty query.
        owner.setCurrentTab(0);
        owner.nameEdit.setText("");
        owner.myAdapter.setItems(owner.myUsers);
        owner.listView.setAdapter(owner.myAdapter);
        owner.playerAdapter.clearBitmapCache();
        owner.load();
    }
}
