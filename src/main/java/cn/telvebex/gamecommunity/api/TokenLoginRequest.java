/*
 * POST request to the token_login path that completes a SIM-token login. Status 0 finishes the
 * login in a fixed order: the user is saved as the session, categories are refreshed, queued
 * requests are flushed, and only then is the callback told of success. Any other status, or an
 * exception while handling the response, goes through onFailure, which logs the manager out and
 * passes the message on.
 */
package cn.telvebex.gamecommunity.api;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.callback.IconCallback;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.LoginResponse;
import cn.telvebex.gamecommunity.response.Response;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class TokenLoginRequest extends BaseRequest {

    final LoginManager manager;

    private final IconCallback callback;

    TokenLoginRequest(LoginManager manager, RequestParams params, IconCallback iconCallback) {
        super(params);
        this.manager = manager;
        this.callback = iconCallback;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getPath() {
        return this.buildUrl("token_login");
    }

    @Override
    public void onSuccess(Object result) {
        try {
            // The dialog is closed first, whatever the status.
            if (manager.progressDialog.isShowing()) {
                manager.progressDialog.dismiss();
            }
            Response response = (Response) result;
            switch (response.getStatus()) {
                case 0:
                    manager.loggingIn = false;
                    // A status-0 object of another type throws ClassCastException, which the catch
                    // reports as an unexpected format.
                    LoginResponse loginResponse = (LoginResponse) result;
                    User user = loginResponse.getUser();
                    manager.handleLoginResult(user);
                    manager.updateCategories(loginResponse.getVersion(), loginResponse.getCategories(), loginResponse.getModuleList());
                    // Flushed after handleLoginResult, so the queued requests run with the new
                    // session already set.
                    manager.flushPendingRequests();
                    if (callback != null) {
                        callback.onSuccess(user);
                    }
                    break;
                // Status 1004 drops the in-memory SIM id and token so they are not reused, after
                // onFailure has removed the saved token under that SIM id.
                case 1004:
                    this.onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_login_with_token_fail")));
                    GcConfig.userAgent = null;
                    GcConfig.channelId = null;
                    break;
                default:
                    this.onFailure(response.getMessage());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions from handleLoginResult or updateCategories land here too, turning a
            // status-0 reply into a failure and a logout.
            this.onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        // Logout state is reset before the callback runs, so the callback sees loggingIn false and
        // no session.
        manager.onLoginFailed();
        if (callback != null) {
            callback.onFailure(errorMessage);
        }
    }

}
