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
        // loadUsers, tab 1 passes false.
        if (owner.getCurrentTab() == 0) {
            owner.firstTabAdapter.setEndReached(false);
            owner.loadUsers(true, owner.firstTabAdapter, owner.firstTabUsers);
        } else {
            owner.secondTabAdapter.setEndReached(false);
            owner.loadUsers(false, owner.secondTabAdapter, owner.secondTabUsers);
        }
    }
}
