/*
 * Authenticated GET to the user_info path, with the optional uid supplied by User.loadUserInfo. A
 * UserResponse delivers its User to the callback's onItem, and other responses are read as a plain
 * Response whose message goes to onResult. Failures reach onMessage, or the base handler when the
 * callback is null.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.Response;
import cn.telvebex.gamecommunity.response.UserResponse;

class UserInfoTask extends BaseRequest {

    private final FriendItemCallback callback;

    UserInfoTask(RequestParams p, FriendItemCallback callback) {
        super(p);
        this.callback = callback;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public void onSuccess(Object response) {
        if (callback != null) {
            // The response type decides the result: a user object goes to onItem, and any other
            // Response carries only a message for onResult.
            if (response instanceof UserResponse) {
                UserResponse resp = (UserResponse) response;
                callback.onItem(resp.getUser());
            } else {
                Response result = (Response) response;
                callback.onResult(result.getMessage());
            }
        }
    }

    @Override
    public boolean requiresAuth() {
        return true;
    }

    @Override
    public void onFailure(String message) {
        // A null callback also means a successful result is ignored, while failures still fall
        // back to the base handling.
        if (callback != null) {
            callback.onMessage(message);
        } else {
            super.onFailure(message);
        }
    }

    @Override
    public String getPath() {
        return buildPath("user_info");
    }

}
