/*
 * POSTs to the contents_nesting_list endpoint and passes the list from a NestingListResponse to
 * GameListCallback.onGameListLoaded. Whether login is needed is fixed for each instance by its
 * constructor argument. Failure text reaches onMessage, or the base handling when there is no
 * callback.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.response.NestingListResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class NestingListRequest extends BaseRequest {

    private final boolean requiresLogin;
    private final GameListCallback callback;

    /**
     * Uses the BaseRequest constructor that takes no RequestParams, so the request carries no
     * params.
     */
    NestingListRequest(boolean requiresLogin, GameListCallback callback) {
        this.requiresLogin = requiresLogin;
        this.callback = callback;
    }

    @Override
    public String getUrl() {
        return buildUrl("contents_nesting_list");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public boolean requiresLogin() {
        return requiresLogin;
    }

    /**
     * Without a callback the response is dropped. A wrong response type, or an exception from
     * onGameListLoaded, becomes an onFailure with the localized unexpected-format text, which then
     * reaches onMessage.
     */
    @Override
    public void onSuccess(Object resp) {
        if (callback != null) {
            try {
                NestingListResponse nestingListResponse = (NestingListResponse) resp;
                List list = nestingListResponse.getNestingList();
                callback.onGameListLoaded(list);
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
