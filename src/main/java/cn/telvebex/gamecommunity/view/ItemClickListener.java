/*
 * Opens the reminder behind a tapped list row through the owning RemindDialog.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.Remind;

class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final RemindDialog owner;

    ItemClickListener(RemindDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Remind remind = (Remind)parent.getItemAtPosition(position);
        // A null item at the tapped position is ignored, so openReminder only receives a Remind.
        if (remind != null)
            owner.openReminder(remind);
    }
}
