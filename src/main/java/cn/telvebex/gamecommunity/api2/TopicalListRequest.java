/*
 * Sends a secure GET to topical/game_topical_list and passes the topics, with page count, current
 * page and total rows, to a PagedListCallback.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.GameTopicalListResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class TopicalListRequest extends BaseRequest {

    private final PagedListCallback callback;

    TopicalListRequest(RequestParams requestParams, PagedListCallback callback) {
        super(requestParams);
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public void onSuccess(Object response) {
        // Without a callback, a success is dropped silently.
        if (callback == null) return;
        try {
            GameTopicalListResponse listResponse = (GameTopicalListResponse) response;
            List<TopicalData> objectList = listResponse.getTopicalList();
            // If getPagecount(), getCurrentPage() or getTotalRows() returns null, the unboxing
            // call throws NullPointerException, and the catch turns it into the unexpected-format
            // failure.
            callback.onListLoaded(objectList, listResponse.getPagecount().intValue(), listResponse.getCurrentPage().intValue(), listResponse.getTotalRows().longValue());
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
        return buildPath("topical/game_topical_list");
    }

    @Override
    public boolean isSecure() {
        return true;
    }

}
