/*
 * Posts a login-required add-friend request to a fixed path. Success is reported through
 * FriendAddCallback.onAdded and failure text through onMessage; without a callback, both outcomes
 * fall back to the base request handling.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;

class FriendAddRequest extends BaseRequest {

    private final FriendAddCallback callback;

    FriendAddRequest(RequestParams params, FriendAddCallback callback) {
        super(params);
        this.callback = callback;
    }

    @Override
    public String getUrl() {
        return "/op/friend_requests/friend_add";
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    /**
     * The response body is not read here; success alone triggers onAdded.
     */
    @Override
    public void onSuccess(Object response) {
        if (callback != null)
            callback.onAdded();
        else
            super.onSuccess(response);
    }

    @Override
    public void onFailure(String msg) {
        if (callback != null)
            callback.onMessage(msg);
        else
            super.onFailure(msg);
    }

}
