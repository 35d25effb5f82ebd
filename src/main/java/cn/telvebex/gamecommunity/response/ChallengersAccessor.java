package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class ChallengersAccessor extends ListConverter {

    ChallengersAccessor(Class itemType) {
        super(itemType);
    }

    @Override
    public List readList(BaseModel r) {
        return ((ChallengeHistoryResponse) r).challengers;
    }

    @Override
    public void writeList(BaseModel r, List value) {
        ((ChallengeHistoryResponse) r).challengers = value;
    }
}
