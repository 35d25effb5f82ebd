/*
 * Sends an authenticated POST to a path chosen by the caller and reports the server's reply text
 * through an ErrorCallback. On success the response message goes to onError. On failure, or when
 * the reply cannot be read, the text goes to onMessage, or to the base handler only when no
 * callback is set.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.ErrorCallback;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.Response;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class CustomPostRequest extends BaseRequest {

    private final ErrorCallback callback;
    private final String path;

    CustomPostRequest(RequestParams param, String path, ErrorCallback callback) {
        super(param);
        this.path = path;
        this.callback = callback;
    }

    @Override
    public String getHttpMethod() {
        return "POST";
    }

    @Override
    public boolean needsAuthentication() {
        return true;
    }

    @Override
    public String getPath() {
        // The path is returned as given and not passed through buildPath as most other requests
        // here do.
        return path;
    }

    @Override
    public void onSuccess(Object responseObj) {
        if (callback != null) {
            try {
                Response response = (Response) responseObj;
                // Even a successful reply arrives in onError, carrying the server message.
                callback.onError(response.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            }
        }
    }

    @Override
    public void onFailure(String message) {
        if (callback != null) {
            callback.onMessage(message);
        } else {
            super.onFailure(message);
        }
    }

}
