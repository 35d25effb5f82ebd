/*
 * Posts to challenger/challenge_movement_list and delivers the challengers from a
 * ChallengeHistoryResponse, plus page count and current page, to the same listener type that
 * ChallengeExpRequest uses. With no listener, a success is ignored and a failure goes to the base
 * class.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.ChallengeHistoryResponse;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class ChallengeMovementListRequest extends BaseRequest {
    private final ChallengeMovementListListener listener;

    ChallengeMovementListRequest(RequestParams params, ChallengeMovementListListener listener) {
        super(params);
        this.listener = listener;
    }

    @Override
    public String getPath() {
        return buildUrl("challenger/challenge_movement_list");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void onSuccess(Object obj) {
        if (listener != null) {
            try {
                ChallengeHistoryResponse response = (ChallengeHistoryResponse)obj;
                List<Challenger> challenges = response.getChallengers();
                // A wrong response type, a null page count or current page, or an exception from
                // onLoaded itself all land in the catch below.
                listener.onLoaded(challenges,
                                  response.getPagecount().intValue(),
                                  response.getCurrentPage().intValue());
            } catch (Exception e) {
                e.printStackTrace();
                // Goes through this class's onFailure, so the listener sees the localized text in
                // onMessage.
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
