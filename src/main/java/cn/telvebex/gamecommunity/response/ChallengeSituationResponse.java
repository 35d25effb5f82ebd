package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.ChallengeUser;

import java.util.List;

public class ChallengeSituationResponse extends ListResponse {

    List challengeUsers;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new EntityDescriptor(ChallengeSituationResponse.class, "challengeSituationResponse");
        ed.getPropertyMap().put("challengeUsers", new ChallengeUsersAccessor(ChallengeUser.class));
        return ed;
    }

    public List<ChallengeUser> getChallengeUsers() {
        return challengeUsers;
    }
}
