package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class ClientMenusAccessor extends ListConverter {

    ClientMenusAccessor(Class itemType) {
        super(itemType);
    }

    @Override
    public List readList(BaseModel r) {
        return ((ClientMenuListResponse) r).clientMenus;
    }

    @Override
    public void writeList(BaseModel r, List value) {
        ((ClientMenuListResponse) r).clientMenus = value;
    }
}
