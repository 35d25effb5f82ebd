/*
 * Shows a message dialog with one OK button for CommunitySdk.showMessage, built on the SDK context
 * when the handler runs it.
 */
package cn.telvebex.gamecommunity.api;

import android.app.AlertDialog;

import cn.telvebex.gamecommunity.util.ResourceUtil;

class MessageDialogRunnable implements Runnable
{

    private final CharSequence message;
    final CommunitySdk community;

        MessageDialogRunnable(CommunitySdk communitySdk, CharSequence text)
        {
            super();
            community = communitySdk;
            message = text;
        }

        @Override
        public void run()
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(community.getContext());
            // With a null listener, pressing OK only closes the dialog.
            builder.setMessage(message).setNegativeButton(CommunitySdk.getString2(ResourceUtil.getStringId("gc_ok")), null).show();
        }
}
