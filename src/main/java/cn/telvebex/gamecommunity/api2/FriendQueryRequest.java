/*
 * Posts a secure friend lookup to one of two endpoints chosen by searchMode and delivers one page
 * of users to a PagedListCallback2.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.UserListResponse;

class FriendQueryRequest extends BaseRequest {

    /**
     * Fixed at construction; true selects the search endpoint, false the query endpoint.
     */
    private final boolean searchMode;
    private final PagedListCallback2 callback;

    FriendQueryRequest(RequestParams params, boolean searchMode, PagedListCallback2 callback) {
        super(params);
        this.searchMode = searchMode;
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object result) {
        if (callback != null) {
            // No catch here, so a wrong result type or a null page number throws out of onSuccess
            // instead of reaching onFailure.
            UserListResponse response = (UserListResponse) result;
            List friends = response.getUsers();
            callback.onPage(friends, response.getPagecount().intValue(), response.getCurrentPage().intValue());
        }
    }

    @Override
    public void onFailure(String message) {
        // Base handling runs first; then the callback, if set, also receives the message.
        super.onFailure(message);
        if (callback != null) {
            callback.onMessage(message);
        }
    }

    @Override
    public String getPath() {
        return searchMode ? "/op/friend_requests/search_friend" :
                "/op/friend_requests/friend_query";
    }

    @Override
    public boolean isSecure() {
        return true;
    }
}
