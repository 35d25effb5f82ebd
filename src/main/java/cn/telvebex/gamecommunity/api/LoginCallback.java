/*
 * Reports login outcomes as toasts only. Failures show the message; a success whose result is a
 * User shows the gc_login_success text formatted with the user's name. Unlike PostLoginCallback,
 * it leaves the LoginManager state unchanged.
 */
package cn.telvebex.gamecommunity.api;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class LoginCallback
    implements IconCallback
{

    final LoginManager session;

        LoginCallback(LoginManager loginManager)
        {
            super();
            session = loginManager;
        }

        @Override
        public void onFailure(String message)
        {
            CommonUtil.showToastMessage(session.context, message);
        }

        @Override
        public void onSuccess(Object result)
        {
            // Results that are not a User produce no toast.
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
