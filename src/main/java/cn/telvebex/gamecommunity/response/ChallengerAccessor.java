package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.Challenger;
import cn.telvebex.gamecommunity.converter.ReferenceConverter;

class ChallengerAccessor extends ReferenceConverter {

    ChallengerAccessor(Class type) {
        super(type);
    }

    @Override
    public BaseModel getValue(BaseModel r) {
        return ((UserChallengerResponse) r).challenger;
    }

    @Override
    public void setValue(BaseModel r, BaseModel value) {
        ((UserChallengerResponse) r).challenger = (Challenger) value;
    }
}
