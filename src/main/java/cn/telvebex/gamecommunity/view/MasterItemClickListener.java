/*
 * Opens the master list screen for a tapped master category in a child activity. The category's
 * master type, type name and URL are passed as extras, and the intent is started from the master
 * view's context.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.api2.MasterCategoryItem;

class MasterItemClickListener implements AdapterView.OnItemClickListener {

    final MasterView view;

    MasterItemClickListener(MasterView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
            long id) {
        MasterCategoryItem item = (MasterCategoryItem) parent.getItemAtPosition(position);
        // A row with no item behind it is ignored, so nothing is started.
        if (item == null) {
            return;
        }
        Intent intent = new Intent(view.context, CommunityChildActivity.class);
        intent.putExtra("viewKey", "MASTER_LIST");
        intent.putExtra("master_type", item.getMasterType());
        intent.putExtra("master_type_name", item.getMasterTypeName());
        intent.putExtra("master_url", item.getMasterUrl());
        view.context.startActivity(intent);
    }

}
