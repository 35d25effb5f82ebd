/*
 * Posts to challenger/end_challenge and passes the message of the EndChallengeResponse to an
 * EndChallengeListener. Failures, and responses that fail the cast or the getter, go to onMessage,
 * or to the base class handling when there is no listener.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.EndChallengeResponse;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class EndChallengeRequest extends BaseRequest {
    private final EndChallengeListener listener;

    EndChallengeRequest(RequestParams params, EndChallengeListener listener) {
        super(params);
        this.listener = listener;
    }

    @Override
    public String getPath() {
        return buildUrl("challenger/end_challenge");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object obj) {
        // Without a listener the response is dropped and nothing else happens.
        if (listener != null) {
            try {
                EndChallengeResponse response = (EndChallengeResponse)obj;
                String text = response.getMessage();
                listener.onEnded(text);
            } catch (Exception e) {
                e.printStackTrace();
                // Goes through the onFailure override below, so the listener receives the
                // localized format message rather than the exception.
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
