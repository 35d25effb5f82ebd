/*
 * Receives the result of the category list request for MasterView. Both paths clear the loading
 * flag and the shared categories list. On failure it shows the server text and marks the adapter
 * empty and finished; on success it refills the list and refreshes the adapter.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.ListResultCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;

class MasterViewCallback extends ListResultCallback {

    final MasterView owner;

    MasterViewCallback(MasterView owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(String result) {
        owner.loading = false;
        CommonUtil.showToastMessage(owner.context, result);
        owner.categories.clear();
        owner.categoryAdapter.setShowEmpty(true);
        owner.categoryAdapter.setEndReached(true);
    }

    @Override
    public void onSuccess(List data) {
        owner.loading = false;
        owner.categories.clear();
        // Clearing before addAll makes each load a full replacement, so reloading never duplicates
        // entries.
        owner.categories.addAll(data);
        owner.categoryAdapter.setShowEmpty(true);
        owner.categoryAdapter.notifyDataSetChanged();
    }

}
