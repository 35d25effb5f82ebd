/*
 * A long press on a session message asks the user to confirm deleting it. Confirming runs a
 * MessageSessionDeleteClickListener that holds the position of this press.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.Message2;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class MessageSessionListLongClickListener implements AdapterView.OnItemLongClickListener {

    final MessageSessionListView owner;

    MessageSessionListLongClickListener(MessageSessionListView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Message2 msg = (Message2) parent.getItemAtPosition(position);
        if (msg == null) {
            // A null item consumes the press and opens no dialog.
            return true;
        }
        CommonUtil.showConfirmDialog(owner.activity, owner.activity.getString(ResourceUtil.getStringId("gc_message_confirm_delete")), new MessageSessionDeleteClickListener(this, position), null);
        // Returning false leaves the long press unconsumed even though the dialog was opened.
        return false;
    }

}
