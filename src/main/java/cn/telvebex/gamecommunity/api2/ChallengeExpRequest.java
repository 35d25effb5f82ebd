/*
 * Posts to challenger/my_challenge_exp and passes the response's challengers, with its page count
 * and current page, to a ChallengeMovementListListener. Failures, including an unreadable
 * response, go to the listener's onMessage, or to the base class when no listener was given.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.ChallengeExpResponse;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class ChallengeExpRequest extends BaseRequest {
    private final ChallengeMovementListListener listener;

    ChallengeExpRequest(RequestParams params, ChallengeMovementListListener listener) {
        super(params);
        this.listener = listener;
    }

    @Override
    public String getPath() {
        return buildUrl("challenger/my_challenge_exp");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object obj) {
        if (listener != null) {
            try {
                ChallengeExpResponse response = (ChallengeExpResponse)obj;
                List<Challenger> challenges = response.getChallengers();
                // Both page numbers are unboxed with intValue(). A response without a current page
                // therefore throws here and is reported through onFailure as an unexpected
                // response format.
                listener.onLoaded(challenges,
                                  response.getPagecount().intValue(),
                                  response.getCurrentPage().intValue());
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
