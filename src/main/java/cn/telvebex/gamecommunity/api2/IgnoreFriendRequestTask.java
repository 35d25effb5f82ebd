/*
 * Authenticated GET started by User.ignoreFriendRequest with a friendId parameter. On success the
 * response is cast to Response, and its message goes to the callback's onResult. On failure the
 * message goes to onMessage, or to the base handler when there is no callback.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.Response;

class IgnoreFriendRequestTask extends BaseRequest {

	private final FriendStringCallback callback;

	IgnoreFriendRequestTask(RequestParams p, FriendStringCallback callback) {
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
			Response result = (Response) response;
			callback.onResult(result.getMessage());
		}
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}

	@Override
	public void onFailure(String message) {
		if (callback != null) {
			callback.onMessage(message);
		} else {
			super.onFailure(message);
		}
	}

	@Override
	public String getPath() {
		// The path is a fixed absolute string, returned without buildPath, unlike the achievement
		// and user-info tasks.
		return "/op/friend_requests/friend_ignore";
	}

}
