/*
 * Posts a secure friend-delete request and reports the outcome to a FriendDeleteCallback. It falls
 * back to BaseRequest handling when no callback is given.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;

class FriendDeleteRequest extends BaseRequest {

    private final FriendDeleteCallback callback;

    FriendDeleteRequest(RequestParams params, FriendDeleteCallback callback) {
        super(params);
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object result) {
        // The response body is ignored; success alone triggers onDeleted.
        if (callback != null) {
            callback.onDeleted();
        } else {
            super.onSuccess(result);
        }
    }

    @Override
    public void onFailure(String message) {
        // Callback and base handling exclude each other: the callback receives the message instead
        // of the base class.
        if (callback != null) {
            callback.onMessage(message);
        } else {
            super.onFailure(message);
        }
    }

    @Override
    public String getPath() {
        return "/op/friend_requests/friend_delete";
    }

    @Override
    public boolean isSecure() {
        return true;
    }
}
