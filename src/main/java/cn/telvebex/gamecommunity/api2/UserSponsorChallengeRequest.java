/*
 * Sends a GET rather than a POST to challenger/user_sponsor_challenge and passes the response's
 * message and Challenger to a UserSponsorChallengeListener. Errors go to the listener's onMessage,
 * or to the base handling when there is no listener.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.UserSponsorChallengeResponse;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class UserSponsorChallengeRequest extends BaseRequest {
    private final UserSponsorChallengeListener listener;

    UserSponsorChallengeRequest(RequestParams params, UserSponsorChallengeListener listener) {
        super(params);
        this.listener = listener;
    }

    @Override
    public String getPath() {
        return buildUrl("challenger/user_sponsor_challenge");
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public void onSuccess(Object obj) {
        if (listener != null) {
            try {
                UserSponsorChallengeResponse response = (UserSponsorChallengeResponse)obj;
                // The string passed on as the first argument is the response's getMessage() value.
                String challengeId = response.getMessage();
                Challenger record = response.getChallenger();
                listener.onLoaded(challengeId, record);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed cast or getter is printed and reported as the localized
                // unexpected-format text via onFailure below.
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
    public boolean isSecure() {
        return true;
    }
}
