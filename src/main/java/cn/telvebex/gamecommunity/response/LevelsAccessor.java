package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class LevelsAccessor extends ListConverter {

    LevelsAccessor(Class itemType) {
        super(itemType);
    }

    @Override
    public List readList(BaseModel r) {
        return ((GameLevelsResponse) r).levels;
    }

    @Override
    public void writeList(BaseModel r, List value) {
        ((GameLevelsResponse) r).levels = value;
    }
}
