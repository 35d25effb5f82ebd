/*
 * Sends a login-required POST to a URL the caller supplies and passes the config details list from
 * a UserCfgDetailsResponse to ListCallback2.onLoaded. Failure text and unexpected response shapes
 * go to the callback's onMessage, or to the base request handling when there is no callback.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.UserCfgDetailsResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class CustomListRequest extends BaseRequest {

    private final String url;
    private final ListCallback2 callback;

    CustomListRequest(RequestParams params, String url, ListCallback2 callback) {
        super(params);
        this.url = url;
        this.callback = callback;
    }

    @Override
    public String getUrl() {
        return url;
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
     * With no callback the response is dropped. A response that is not a UserCfgDetailsResponse,
     * or any exception thrown by onLoaded itself, is caught and reported through onFailure with
     * the localized unexpected-format text.
     */
    @Override
    public void onSuccess(Object resp) {
        if (callback != null) {
            try {
                UserCfgDetailsResponse userCfgDetailsResponse = (UserCfgDetailsResponse) resp;
                List cfgList = userCfgDetailsResponse.getCfgDetailsList();
                callback.onLoaded(cfgList);
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        if (callback != null)
            callback.onMessage(msg);
        else
            super.onFailure(msg);
    }

}
