/*
 * Fills a ShareCategoryDialog's category list from loaded menus, or empties it on error. Both
 * paths clear the dialog's loading flag so that refreshCategories can run again.
 */
package cn.telvebex.gamecommunity.view;

import java.util.List;

import cn.telvebex.gamecommunity.api2.ClientMenuListener;
import cn.telvebex.gamecommunity.util.CommonUtil;

class ShareCategoryCallback extends ClientMenuListener {
    final ShareCategoryDialog owner;

    ShareCategoryCallback(ShareCategoryDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void onMessage(String message) {
        owner.loading = false;
        CommonUtil.showToastMessage(owner.context, message);
        // On error the old categories are dropped and the adapter is marked both show-empty and
        // end-reached.
        owner.categories.clear();
        owner.categoryAdapter.setShowEmpty(true);
        owner.categoryAdapter.setEndReached(true);
    }

    @Override
    public void onLoaded(List menus) {
        owner.loading = false;
        owner.categories.clear();
        // The loaded menus replace the list in full, so nothing from an earlier load remains.
        owner.categories.addAll(menus);
        owner.categoryAdapter.setShowEmpty(true);
        owner.categoryAdapter.notifyDataSetChanged();
    }
}
