/*
 * Completes a login started through LoginManager. On success it clears loggingIn and closes the
 * progress dialog, opens CommunityActivity when showProgress is set, then shows a welcome toast.
 * On failure it shows the message and calls onLoginFailed.
 */
package cn.telvebex.gamecommunity.api;

import android.content.Intent;

import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class PostLoginCallback
    implements IconCallback
{

    final LoginManager session;

        PostLoginCallback(LoginManager loginManager)
        {
            super();
            session = loginManager;
        }

        @Override
        public void onFailure(String message)
        {
            CommonUtil.showToastMessage(session.context, message);
            session.onLoginFailed();
        }

        @Override
        public void onSuccess(Object result)
        {
            session.loggingIn = false;
            if(session.progressDialog.isShowing())
                session.progressDialog.dismiss();
            // start2 sets showProgress true, and the background login paths set it false, so only
            // a user-started login opens the community screen.
            if(session.isShowProgress())
                session.context.startActivity(new Intent(session.context, CommunityActivity.class));
            if(result instanceof User)
            {
                User user = (User)result;
                String text = String.format(CommunitySdk.getString2(ResourceUtil.getStringId("gc_login_success")), new Object[] {
                    user.getName()
                });
                CommonUtil.showToastMessage(session.context, text);
            }
        }
}
