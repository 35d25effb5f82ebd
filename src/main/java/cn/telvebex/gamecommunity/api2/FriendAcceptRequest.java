/*
 * Sends a secure GET to the friend-accept endpoint with the given parameters and forwards the
 * outcome to a FriendAcceptCallback.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.Response;

class FriendAcceptRequest extends BaseRequest {

    private final FriendAcceptCallback callback;

    FriendAcceptRequest(RequestParams params, FriendAcceptCallback callback) {
        super(params);
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public void onSuccess(Object result) {
        if (callback != null) {
            // The result is cast to Response without a check; a different type throws here,
            // because this handler has no catch.
            Response response = (Response) result;
            callback.onAccepted(response.getMessage());
        }
    }

    @Override
    public void onFailure(String message) {
        // With a callback, failures go only to onMessage; without one, only the base class handles
        // them.
        if (callback != null) {
            callback.onMessage(message);
        } else {
            super.onFailure(message);
        }
    }

    @Override
    public String getPath() {
        return "/op/friend_requests/friend_accept";
    }

    @Override
    public boolean isSecure() {
        return true;
    }
}
