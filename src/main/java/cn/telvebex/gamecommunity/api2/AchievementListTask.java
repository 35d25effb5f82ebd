/*
 * Authenticated GET to the path built from "achievement/user_sysAchievement". A successful
 * response is cast to AchievementListResponse, and its achievement list goes to the callback's
 * onLoaded. Failures go to the callback's onMessage, or to the base request's handling when no
 * callback was given.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.response.AchievementListResponse;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

class AchievementListTask extends BaseRequest {

	private final AchievementCallback listener;

	AchievementListTask(RequestParams p, AchievementCallback listener) {
		super(p);
		this.listener = listener;
	}

	@Override
	public String getMethod() {
		return "GET";
	}

	@Override
	public void onSuccess(Object response) {
		// With no listener a success is dropped silently, because there is nobody to hand the list
		// to.
		if (listener != null) {
			try {
				AchievementListResponse ar = (AchievementListResponse) response;
				List<?> novels = ar.getAchievements();
				// The raw List cast drops the element type, so the callback receives whatever
				// element type the response built.
				listener.onLoaded((List) novels);
			} catch (Exception e) {
				e.printStackTrace();
				// Any cast or read error becomes a localized unexpected-format message. It goes
				// through onFailure, which reaches listener.onMessage because the listener is
				// non-null here.
				onFailure(CommunitySdk.getString2(ResourceUtil.getStringId("gc_unexpected_response_format")));
			}
		}
	}

	@Override
	public void onFailure(String message) {
		if (listener != null) {
			listener.onMessage(message);
		} else {
			super.onFailure(message);
		}
	}

	@Override
	public String getPath() {
		return buildPath("achievement/user_sysAchievement");
	}

	@Override
	public boolean requiresAuth() {
		return true;
	}

}
