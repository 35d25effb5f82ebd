package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.Response;
import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * Posts a reply to a topic, or to one of its replies, and passes the server's message to onSuccess.
 */
class ReplySubmitRequest extends BaseRequest {

    private final ReplyResultCallback callback;

    ReplySubmitRequest(RequestParams params, ReplyResultCallback callback) {
        super(params);
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object obj) {
        if (callback == null) return;
        try {
            callback.onSuccess(((Response) obj).getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
        }
    }

    @Override
    public void onFailure(String message) {
        if (callback != null)
            callback.onMessage(message);
        else
            super.onFailure(message);
    }

    @Override
    public String getPath() {
        return buildPath("topical/reply_topical");
    }

    @Override
    public boolean isSecure() {
        return true;
    }

}
