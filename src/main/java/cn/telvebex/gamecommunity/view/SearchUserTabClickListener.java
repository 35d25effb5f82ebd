package cn.telvebex.gamecommunity.view;

import android.view.View;

class SearchUserTabClickListener implements View.OnClickListener {
    final SearchUserView owner;

    SearchUserTabClickListener(SearchUserView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        // Reloads only the tab being shown. Its failed flag is cleared first. Tab 0 passes true to
        // searchFriends, tab 1 passes false.
        if (owner.getCurrentTab() == 0) {
            owner.myAdapter.setEndReached(false);
            owner.searchFriends(true, owner.myAdapter, owner.myUsers);
        } else {
            owner.playerAdapter.setEndReached(false);
            owner.searchFriends(false, owner.playerAdapter, owner.playerUsers);
        }
    }
}
