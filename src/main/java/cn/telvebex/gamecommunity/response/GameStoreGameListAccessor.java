/*
 * Reads and writes the gameList field of GameStoreResponse, which is registered under the gameList
 * key with GameInfo as the element type.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class GameStoreGameListAccessor extends ListConverter {

    GameStoreGameListAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public List readList(BaseModel element) {
        // The element must be a GameStoreResponse, or the cast throws.
        return ((GameStoreResponse) element).gameList;
    }

    @Override
    public void writeList(BaseModel element, List list) {
        ((GameStoreResponse) element).gameList = list;
    }
}
