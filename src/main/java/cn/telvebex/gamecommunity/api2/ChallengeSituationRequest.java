/*
 * Sends an authenticated GET to the challenge situation endpoint and hands the reply to a
 * ChallengeSituationCallback as a page of ChallengeUser entries. ChallengeUser.loadSituation
 * builds its parameters and calls launch. A reply that is not a ChallengeSituationResponse, or
 * that throws while it is read, becomes a localized format error sent through onFailure.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.ChallengeSituationResponse;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

class ChallengeSituationRequest extends BaseRequest {

    private final ChallengeSituationCallback callback;

    ChallengeSituationRequest(RequestParams param,
                              ChallengeSituationCallback callback) {
        super(param);
        this.callback = callback;
    }

    @Override
    public String getHttpMethod() {
        return "GET";
    }

    @Override
    public boolean needsAuthentication() {
        return true;
    }

    @Override
    public String getPath() {
        return buildPath("challenger/challenge_situation");
    }

    @Override
    public void onFailure(String message) {
        // The base handler runs first and then the callback's onMessage, so both see every
        // failure, including the format error raised in onSuccess.
        super.onFailure(message);
        if (callback != null) {
            callback.onMessage(message);
        }
    }

    @Override
    public void onSuccess(Object responseObj) {
        // With no callback, a successful reply is dropped without being read.
        if (callback != null) {
            try {
                ChallengeSituationResponse response = (ChallengeSituationResponse) responseObj;
                List<ChallengeUser> situationList = response.getChallengeUsers();
                callback.onSituationLoaded(situationList, response.getCurrentPage(),
                        response.getPagecount());
            } catch (Exception e) {
                onFailure(CommunitySdk.getString2(ResourceUtil
                        .getStringId("gc_unexpected_response_format")));
            }
        }
    }

}
