/*
 * Finishes the activity held by the owning SearchUserConditionView when the bound view is clicked.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SearchUserConditionView owner;

    CloseClickListener(SearchUserConditionView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        owner.activity.finish();
    }
}
