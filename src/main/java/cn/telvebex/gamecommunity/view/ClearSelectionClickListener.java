/*
 * On click, empties the owner's selection map, which is keyed by uid, then finishes the owning
 * activity without setting a result.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class ClearSelectionClickListener implements View.OnClickListener {
    final SearchUserView owner;

    ClearSelectionClickListener(SearchUserView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        owner.usersByUid.clear();
        owner.activity.finish();
    }
}
