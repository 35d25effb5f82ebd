package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

/**
 * Reply carrying one challenge under the "challenger" key.
 */
public class UserChallengerResponse extends Response {

    Challenger challenger;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new EntityDescriptor(UserChallengerResponse.class, "userChallengerResponse");
        ed.getPropertyMap().put("challenger", new ChallengerAccessor(Challenger.class));
        return ed;
    }

    public Challenger getChallenger() {
        return challenger;
    }
}
