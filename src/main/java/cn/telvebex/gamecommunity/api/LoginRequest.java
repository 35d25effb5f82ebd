/*
 * Sends the GET login request for a LoginManager with the given account and password, and applies
 * the LoginResponse. On success the typed account, password and remember flag are attached to the
 * returned user before it is handed to the session. Categories are then updated, queued requests
 * flushed and the optional callback notified.
 */
package cn.telvebex.gamecommunity.api;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.LoginResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class LoginRequest extends BaseRequest
{

    private final IconCallback callback;
    final LoginManager session;
    private final String password;
    private final boolean rememberPassword;
    private final String userName;

    LoginRequest(LoginManager loginManager, RequestParams requestParams, String account, String accountPassword, boolean remember, IconCallback iconCallback)
    {
        super(requestParams);
        session = loginManager;
        userName = account;
        password = accountPassword;
        rememberPassword = remember;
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
        return buildUrl("login");
    }

    @Override
    public void onFailure(String message)
    {
        // Failure goes through onLoginFailed rather than only clearing loggingIn, as
        // AutoRegRequest does.
        session.onLoginFailed();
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
            User user = loginResponse.getUser();
            // A null user in the response throws here and is reported as a format error through
            // the catch block.
            user.setAccount(userName);
            user.setPassword(password);
            user.setRememberPassword(rememberPassword);
            session.handleLoginResult(user);
            session.updateCategories(loginResponse.getVersion(), loginResponse.getCategories(), loginResponse.getModuleList());
            session.flushPendingRequests();
            if(callback != null)
                callback.onSuccess(user);
        }
        catch(Exception exception)
        {
            // Any exception, including a failed cast, is reported through onFailure, which also
            // calls onLoginFailed.
            exception.printStackTrace();
            onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
        }
    }
}
