package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;

/**
 * Reply to starting a challenge; its message is the new challenge's id.
 */
public class UserSponsorChallengeResponse extends UserChallengerResponse {

    public static EntityDescriptor createDescriptor() {
        return new EntityDescriptor(UserSponsorChallengeResponse.class, "userSponsorChallengeResponse");
    }
}
