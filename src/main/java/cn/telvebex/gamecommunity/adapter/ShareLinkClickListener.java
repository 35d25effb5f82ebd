/*
 * Opens ShareCategoryDialog from the empty search-result link. It sets the dialog's game id from
 * CommunitySdk's user name, then calls init and show on the adapter's context, in that order.
 */
package cn.telvebex.gamecommunity.adapter;

import android.view.View;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.view.ShareCategoryDialog;

class ShareLinkClickListener implements View.OnClickListener {
    final SearchUserAdapter adapter;

    ShareLinkClickListener(SearchUserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ShareCategoryDialog shareCategoryDialog = new ShareCategoryDialog(adapter.context);
        shareCategoryDialog.setGameId(CommunitySdk.getInstance().getUserName());
        shareCategoryDialog.init();
        shareCategoryDialog.show(adapter.context);
    }

}
