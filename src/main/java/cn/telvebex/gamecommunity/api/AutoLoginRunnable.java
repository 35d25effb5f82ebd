/*
 * Starts a background login for a LoginManager with the progress UI turned off, but only when no
 * login is already running and no session exists.
 */
package cn.telvebex.gamecommunity.api;

import android.text.TextUtils;

import cn.telvebex.gamecommunity.api2.User;

class AutoLoginRunnable implements Runnable
{

    final LoginManager session;

        AutoLoginRunnable(LoginManager loginManager)
        {
            super();
            session = loginManager;
        }

        @Override
        public void run()
        {
            if(!session.loggingIn && !session.hasLoginSession())
            {
                session.setShowProgress(false);
                // On a cmwap connection the saved-credential checks are skipped and performLogin
                // is used directly.
                if(CommunitySdk.isUsingCmwap())
                    session.performLogin();
                else
                {
                    User user = session.getSavedUser();
                    // Both account and password must be non-empty to log in with them; otherwise
                    // the saved login is cleared, and a token login is tried only if tryLocalLogin
                    // returns true.
                    if(user == null || TextUtils.isEmpty(user.getAccount()) || TextUtils.isEmpty(user.getPassword()))
                    {
                        session.clearSavedLogin(false);
                        if(session.tryLocalLogin())
                            session.loginWithSavedToken();
                    } else
                    {
                        session.loginWithAccount(user.getAccount(), user.getPassword(), null, user.isRememberPassword());
                    }
                }
            }
        }
}
