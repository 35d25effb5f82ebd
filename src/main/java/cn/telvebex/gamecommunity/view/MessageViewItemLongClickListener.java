/*
 * A long press on MessageView offers to delete a message, but only while tab 0 is shown.
 */
package cn.telvebex.gamecommunity.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvebex.gamecommunity.api2.Message2;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class MessageViewItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MessageView owner;

    MessageViewItemLongClickListener(MessageView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Message2 msg = (Message2) parent.getItemAtPosition(position);
        if (msg == null) {
            // A null item consumes the press and shows nothing.
            return true;
        }
        if (owner.getTabIndex() == 0) {
            CommonUtil.showConfirmDialog(owner.context, owner.context.getString(ResourceUtil.getStringId("gc_message_confirm_delete")), new MessageViewDeleteClickListener(this, position), null);
            // true consumes the long press, so no tap is delivered as well.
            return true;
        }
        // On other tabs the long press is left unconsumed.
        return false;
    }

}
