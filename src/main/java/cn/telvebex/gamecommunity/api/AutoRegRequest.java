/*
 * Sends the GET auto_reg request for a LoginManager and applies its LoginResponse. On success the
 * returned user is handed to the session, category data is updated, queued requests are flushed
 * and the callback is told. Failures, including any exception while the response is applied, reset
 * the session's loggingIn flag and go to the callback's onFailure.
 */
package cn.telvebex.gamecommunity.api;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.LoginResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class AutoRegRequest extends BaseRequest
{

    private final IconCallback callback;
    final LoginManager session;

        AutoRegRequest(LoginManager loginManager, RequestParams requestParams, IconCallback iconCallback)
        {
            super(requestParams);
            session = loginManager;
            callback = iconCallback;
        }

        @Override
        public String getMethod()
        {
            return "GET";
        }

        @Override
        public String getUrl()
        {
            return buildUrl("auto_reg");
        }

        @Override
        public void onFailure(String message)
        {
            // Clearing loggingIn lets AutoLoginRunnable, which checks this flag, start another
            // attempt.
            session.loggingIn = false;
            if(callback != null)
                callback.onFailure(message);
        }

        @Override
        public void onSuccess(Object result)
        {
            session.loggingIn = false;
            try
            {
                LoginResponse loginResponse = (LoginResponse)result;
                User savedUser = session.getSavedUser();
                User user = loginResponse.getUser();
                // keep stored credentials when the same account was registered again
                if(savedUser != null && user != null && savedUser.getUid().equals(user.getUid()))
                {
                    user.setAccount(savedUser.getAccount());
                    user.setPassword(savedUser.getPassword());
                    user.setRememberPassword(savedUser.isRememberPassword());
                }
                // The new user is handed to the session before the pending requests are flushed.
                session.handleLoginResult(user);
                session.updateCategories(loginResponse.getVersion(), loginResponse.getCategories(), loginResponse.getModuleList());
                session.flushPendingRequests();
                callback.onSuccess(user);
            }
            catch(Exception exception)
            {
                // Any exception in the block lands here: a failed cast, a null uid on the saved
                // user, or one thrown by the callback's onSuccess. Each is reported as an
                // unexpected response format through onFailure, which clears loggingIn again and
                // notifies the callback.
                exception.printStackTrace();
                onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            }
        }
}
