/*
 * Sends a secure POST to topical/release_topical and passes the server's message to a
 * MessageCallback's onSuccess, or sends the failure text through onMessage.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.Response;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class ReleaseTopicalRequest extends BaseRequest {

    private final MessageCallback callback;

    ReleaseTopicalRequest(RequestParams requestParams, MessageCallback callback) {
        super(requestParams);
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object response) {
        // Without a callback, a success is dropped silently.
        if (callback == null) return;
        try {
            Response releaseResponse = (Response) response;
            callback.onSuccess(releaseResponse.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            return;
        }
    }

    @Override
    public void onFailure(String message) {
        // With a callback, failures go only to the callback; the base class handling runs only
        // when no callback was given.
        if (callback != null)
            callback.onMessage(message);
        else
            super.onFailure(message);
    }

    @Override
    public String getPath() {
        return buildPath("topical/release_topical");
    }

    @Override
    public boolean isSecure() {
        return true;
    }

}
