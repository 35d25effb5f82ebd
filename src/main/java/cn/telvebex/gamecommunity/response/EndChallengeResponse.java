/*
 * Reuses DeleteChallengerResponse as it stands; createEndChallengeType adds no fields to the
 * descriptor and only gives it its own root name.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.FieldDescriptor;

public class EndChallengeResponse extends DeleteChallengerResponse {

    public static FieldDescriptor createEndChallengeType() {
        return new EndChallengeResponseType(EndChallengeResponse.class, "endChallengeResponse");
    }

}
