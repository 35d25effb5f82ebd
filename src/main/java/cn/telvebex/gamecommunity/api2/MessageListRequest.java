package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.MessageListResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * GET of one page of messages from a complete path: sessions, notices or one session.
 */
class MessageListRequest extends BaseRequest {

    private final String path;
    private final ListPageCallback callback;

    MessageListRequest(RequestParams params, String path, ListPageCallback callback) {
        super(params);
        this.path = path;
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void onSuccess(Object obj) {
        if (callback == null) return;
        try {
            MessageListResponse response = (MessageListResponse) obj;
            callback.onPage(response.getMessages(), response.getPagecount().intValue(),
                    response.getCurrentPage().intValue());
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
