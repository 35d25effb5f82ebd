package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class NestingListAccessor extends ListConverter {

    NestingListAccessor(Class itemType) {
        super(itemType);
    }

    @Override
    public List readList(BaseModel r) {
        return ((NestingListResponse) r).nestingList;
    }

    @Override
    public void writeList(BaseModel r, List value) {
        ((NestingListResponse) r).nestingList = value;
    }
}
