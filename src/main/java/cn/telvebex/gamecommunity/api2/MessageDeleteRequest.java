package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.Response;
import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * Deletes one message by ID and passes the server's message to onResult.
 */
class MessageDeleteRequest extends BaseRequest {

    private final StringCallback callback;

    MessageDeleteRequest(RequestParams params, StringCallback callback) {
        super(params);
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getPath() {
        return "/op/message/delete_message";
    }

    @Override
    public void onSuccess(Object obj) {
        if (callback == null) return;
        try {
            callback.onResult(((Response) obj).getMessage());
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
    public boolean isSecure() {
        return true;
    }

}
