/*
 * Posts to challenger/user_challenger with no request parameters and hands the Challenger from the
 * UserChallengerResponse to a UserChallengerListener. With a listener, every failure ends in
 * onMessage. Without one, a success is ignored and a failure goes to the base class.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.response.UserChallengerResponse;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class UserChallengerRequest extends BaseRequest {
    private final UserChallengerListener listener;

    UserChallengerRequest(UserChallengerListener listener) {
        // Only the listener is stored; the superclass is built through its no-argument
        // constructor, so no params are set here.
        this.listener = listener;
    }

    @Override
    public String getPath() {
        return buildUrl("challenger/user_challenger");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object obj) {
        if (listener != null) {
            try {
                UserChallengerResponse response = (UserChallengerResponse)obj;
                Challenger challenge = response.getChallenger();
                listener.onLoaded(challenge);
            } catch (Exception e) {
                e.printStackTrace();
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
