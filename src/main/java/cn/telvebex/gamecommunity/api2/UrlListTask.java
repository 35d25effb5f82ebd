package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.net.BaseRequest;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.response.MasterListResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

/**
 * Requests an arbitrary URL with no parameters and expects a MasterListResponse page back.
 */
class UrlListTask extends BaseRequest {

    private final String url;
    private final PagedListCallback2 callback;

    UrlListTask(String url, PagedListCallback2 callback) {
        super();
        this.url = url;
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public void onSuccess(Object response) {
        if (callback != null) {
            // Any exception here is reported as an unexpected-format failure. That includes a
            // wrong response type and an exception thrown by onPage itself.
            try {
                MasterListResponse result = (MasterListResponse) response;
                List<?> list = result.getMasterList();
                callback.onPage(list, result.getPagecount(), result.getCurrentPage());
            } catch (Exception e) {
                onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            }
        }
    }

    @Override
    public boolean requiresAuth() {
        return true;
    }

    /**
     * Unlike the other tasks, base failure handling runs first and the callback is then told as
     * well.
     */
    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        if (callback != null) {
            callback.onMessage(message);
        }
    }

    @Override
    public String getPath() {
        return url;
    }

}
