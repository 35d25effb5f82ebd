/*
 * Authenticated POST started by User.setUserTitle with a sys_achievement_id parameter. A
 * successful Response passes its message to the callback's onResult. Failures go to onMessage, or
 * to the base handler when the callback is null.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.Response;

class SetUserTitleTask extends BaseRequest {

	private final ResultStringCallback callback;

	SetUserTitleTask(RequestParams p, ResultStringCallback callback) {
		super(p);
		this.callback = callback;
	}

	@Override
	public String getMethod() {
		return "POST";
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
		// The path is a fixed absolute string, used as is without buildPath.
		return "/op/user/set_user_title";
	}

}
