package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.response.RemindListResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * GET of the reminders waiting for the current user.
 */
class RemindRequest extends BaseRequest {

    private final RemindCallback callback;

    RemindRequest(RemindCallback callback) {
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
            callback.onLoaded(((RemindListResponse) obj).getRemindList());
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
        return buildPath("remind_list");
    }

    @Override
    public boolean isSecure() {
        return true;
    }

}
