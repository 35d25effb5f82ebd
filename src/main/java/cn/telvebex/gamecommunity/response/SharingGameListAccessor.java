package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class SharingGameListAccessor extends ListConverter {

    SharingGameListAccessor(Class itemType) {
        super(itemType);
    }

    @Override
    public List readList(BaseModel r) {
        return ((FriendGameSharingResponse) r).gameList;
    }

    @Override
    public void writeList(BaseModel r, List value) {
        ((FriendGameSharingResponse) r).gameList = value;
    }
}
