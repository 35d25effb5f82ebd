/*
 * Holds a list of challengers, exposed through getChallengers, and builds the descriptor under the
 * root name challengeHistoryResponse that maps the challengers key to it.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.api2.FieldDescriptor;

import java.util.List;

public class ChallengeHistoryResponse extends ListResponse {

    List challengers;

    public List getChallengers() {
        return challengers;
    }

    public static FieldDescriptor createChallengeHistoryType() {
        FieldDescriptor type = new ChallengeHistoryResponseType(ChallengeHistoryResponse.class, "challengeHistoryResponse");
        // Items are handled with Challenger as their class.
        type.getFields().put("challengers", new ChallengersAccessor(Challenger.class));
        return type;
    }

}
