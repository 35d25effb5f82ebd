/*
 * POSTs a user configuration update to a fixed path and passes the response message to
 * UserCfgCallback.onUpdated. Failure text goes to onMessage, or to the base handling when there is
 * no callback.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.Response;

class UpdateUserCfgRequest extends BaseRequest {

    private final UserCfgCallback callback;

    UpdateUserCfgRequest(RequestParams params, UserCfgCallback callback) {
        super(params);
        this.callback = callback;
    }

    @Override
    public String getUrl() {
        return "/op/user/update_userCfg";
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void onFailure(String msg) {
        if (callback != null)
            callback.onMessage(msg);
        else
            super.onFailure(msg);
    }

    /**
     * Unlike onFailure, success with no callback does nothing and never reaches the base
     * onSuccess; a response that is not a Response makes the cast throw.
     */
    @Override
    public void onSuccess(Object resp) {
        if (callback != null) {
            Response updatePwdResponse = (Response)resp;
            callback.onUpdated(updatePwdResponse.getMessage());
        }
    }

}
