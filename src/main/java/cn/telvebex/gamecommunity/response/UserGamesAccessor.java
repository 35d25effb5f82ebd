package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class UserGamesAccessor extends ListConverter {

    UserGamesAccessor(Class itemType) {
        super(itemType);
    }

    @Override
    public List readList(BaseModel r) {
        return ((UserGameListResponse) r).userGames;
    }

    @Override
    public void writeList(BaseModel r, List value) {
        ((UserGameListResponse) r).userGames = value;
    }
}
