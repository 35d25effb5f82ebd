/*
 * POSTs a password change for the logged-in user and forwards the response message to
 * UpdateCallback.onUpdated, and failure text to onMessage. Without a callback, both outcomes go to
 * the base request handling.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.Response;

class UpdatePasswordRequest extends BaseRequest {

    private final UpdateCallback callback;

    UpdatePasswordRequest(RequestParams params, UpdateCallback callback) {
        super(params);
        this.callback = callback;
    }

    /**
     * The path embeds the SDK's current user name, read each time the URL is built. A null name
     * would appear in the path as the text null.
     */
    @Override
    public String getUrl() {
        return "/op/games/" + CommunitySdk.getInstance().getUserName() + "/up_user_pwd";
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    /**
     * A response that is not a Response makes the cast throw, since nothing here catches it.
     */
    @Override
    public void onSuccess(Object resp) {
        if (callback != null) {
            Response updatePwdResponse = (Response) resp;
            callback.onUpdated(updatePwdResponse.getMessage());
        }
        else
            super.onSuccess(resp);
    }

    @Override
    public void onFailure(String msg) {
        if (callback != null)
            callback.onMessage(msg);
        else
            super.onFailure(msg);
    }

}
