/*
 * A descriptor whose newRecord returns a new EndChallengeResponse on each call, so records built
 * for this root get the end-challenge type.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.FieldDescriptor;
import cn.telvebex.gamecommunity.api2.BaseModel;

class EndChallengeResponseType extends FieldDescriptor {
    EndChallengeResponseType(Class clazz, String root) {
        super(clazz, root);
    }

    @Override
    public BaseModel newRecord() {
        return new EndChallengeResponse();
    }
}
