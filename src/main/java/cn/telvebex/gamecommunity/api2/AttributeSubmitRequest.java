/*
 * Sends an attribute submission as a POST to the path chosen by the caller and routes the outcome
 * to one callback. On success, the response's message is handed to callback.onError. A failure
 * string goes to onMessage, or to the base request when no callback was given.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.callback.ErrorCallback;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.Response;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class AttributeSubmitRequest extends BaseRequest {

    /**
     * Returned as given by getPath; unlike the movement requests, no resolvePath lookup is done.
     */
    private final String path;
    private final ErrorCallback callback;

    AttributeSubmitRequest(RequestParams params, String path,
                           ErrorCallback callback) {
        super(params);
        this.path = path;
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object obj) {
        if (callback != null) {
            // A result that is not a Response, or an exception thrown by onError, is reported as
            // the format-error message.
            try {
                callback.onError(((Response) obj).getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                this.onFailure(CommunitySdk
                        .getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            }
        }
    }

    /**
     * onSuccess only calls this while callback is non-null, so errors raised on that path always
     * reach onMessage and never the base class.
     */
    @Override
    public void onFailure(String error) {
        if (callback != null)
            callback.onMessage(error);
        else
            super.onFailure(error);
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public boolean isSecure() {
        return true;
    }

}
