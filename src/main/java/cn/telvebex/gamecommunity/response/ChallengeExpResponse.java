package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;

import java.util.List;

/**
 * A page of challenges, as ChallengeHistoryResponse, under its own root.
 */
public class ChallengeExpResponse extends ChallengeHistoryResponse {

    public static EntityDescriptor createDescriptor() {
        return new EntityDescriptor(ChallengeExpResponse.class, "challengeExpResponse");
    }

    public List getList() {
        return getChallengers();
    }
}
