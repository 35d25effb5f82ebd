/*
 * A descriptor for challenge history responses; newRecord returns a fresh ChallengeHistoryResponse
 * on each call, ready for its registered fields to be filled.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.FieldDescriptor;
import cn.telvebex.gamecommunity.api2.BaseModel;

class ChallengeHistoryResponseType extends FieldDescriptor {
    ChallengeHistoryResponseType(Class clazz, String root) {
        super(clazz, root);
    }

    @Override
    public BaseModel newRecord() {
        return new ChallengeHistoryResponse();
    }
}
