package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class ChallengeUsersAccessor extends ListConverter {

    ChallengeUsersAccessor(Class itemType) {
        super(itemType);
    }

    @Override
    public List readList(BaseModel r) {
        return ((ChallengeSituationResponse) r).challengeUsers;
    }

    @Override
    public void writeList(BaseModel r, List value) {
        ((ChallengeSituationResponse) r).challengeUsers = value;
    }
}
