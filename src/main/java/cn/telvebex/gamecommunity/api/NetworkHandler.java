/*
 * Receives NetworkCheckThread's result: -1 shows the network error toast, and any other message
 * starts a login when no session exists.
 */
package cn.telvebex.gamecommunity.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class NetworkHandler extends Handler
{

    final CommunitySdk community;
    private final Activity activity;

        NetworkHandler(CommunitySdk communitySdk, Activity gameActivity)
        {
            // The no-argument Handler constructor binds to the Looper of the creating thread, the
            // one that called CommunitySdk.init.
            super();
            community = communitySdk;
            activity = gameActivity;
        }

        @Override
        public void handleMessage(Message message)
        {
            if(message.what == -1)
                CommonUtil.showShortToast(activity, ResourceUtil.getStringId("gc_error_network"));
            else
            if(!community.getSession().hasLoginSession())
            {
                // Progress is turned off, so this login counts as a background one rather than a
                // user-started one.
                community.getSession().setShowProgress(false);
                community.getSession().login();
            }
        }
}
