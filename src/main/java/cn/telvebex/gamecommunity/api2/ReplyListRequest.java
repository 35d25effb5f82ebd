package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.ReplyTopicalListResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * GET of one page of a topic's replies, with the topic itself.
 */
class ReplyListRequest extends BaseRequest {

    private final ReplyListResultCallback callback;

    ReplyListRequest(RequestParams params, ReplyListResultCallback callback) {
        super(params);
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public void onSuccess(Object obj) {
        if (callback == null) return;
        try {
            ReplyTopicalListResponse response = (ReplyTopicalListResponse) obj;
            callback.onReplyListLoaded(response.getTopical(), response.getReplyTopicals(),
                    response.getPagecount().intValue(), response.getCurrentPage().intValue(),
                    response.getTotalRows().longValue());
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
        return buildPath("topical/reply_topical_list");
    }

    @Override
    public boolean isSecure() {
        return true;
    }

}
