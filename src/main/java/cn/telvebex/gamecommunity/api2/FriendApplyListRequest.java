/*
 * Fetches one page of pending friend applications by secure POST. It hands the list, the page
 * count and the current page to a PagedListCallback2.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.ApplyListResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class FriendApplyListRequest extends BaseRequest {

    private final PagedListCallback2 callback;

    FriendApplyListRequest(RequestParams params, PagedListCallback2 callback) {
        super(params);
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object result) {
        if (callback != null) {
            // Any exception from the cast, or from unboxing a null page number, is printed and
            // turned into a failure with a localized unexpected-format message.
            try {
                ApplyListResponse response = (ApplyListResponse) result;
                List friends = response.getApplyList();
                callback.onPage(friends, response.getPagecount().intValue(), response.getCurrentPage().intValue());
            } catch (Exception ex) {
                ex.printStackTrace();
                // Goes through this class's onFailure; this branch runs only when a callback is
                // set, so the message reaches onMessage.
                onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // Failures go to the callback when one exists and to the base class otherwise, never to
        // both.
        if (callback != null) {
            callback.onMessage(message);
        } else {
            super.onFailure(message);
        }
    }

    @Override
    public String getPath() {
        return "/op/friend_requests/friend_applyList";
    }

    @Override
    public boolean isSecure() {
        return true;
    }
}
