/*
 * Toggles a tapped user's selected flag, keeps the owner's uid-keyed selection map in step, then
 * redraws the adapter for the tab shown.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.User;

class UserSelectItemClickListener implements AdapterView.OnItemClickListener {
    final SearchUserView owner;

    UserSelectItemClickListener(SearchUserView view) {
        owner = view;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        User user = (User)parent.getItemAtPosition(position);
        if (user != null) {
            user.selected = !user.selected;
            if (user.selected) {
                owner.usersByUid.put(user.getUid(), user);
            } else {
                owner.usersByUid.remove(user.getUid());
                owner.selectedIds.remove(user.getUid());
            }
            // Tab 0 redraws myAdapter and any other tab redraws playerAdapter.
            if (owner.getCurrentTab() == 0)
                owner.myAdapter.notifyDataSetChanged();
            else
                owner.playerAdapter.notifyDataSetChanged();
        }
    }
}
