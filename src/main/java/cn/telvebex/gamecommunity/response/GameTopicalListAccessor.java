/*
 * Reads and writes the topicalList field of GameTopicalListResponse, where it is registered under
 * topicalList with TopicalData as the element type.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class GameTopicalListAccessor extends ListConverter {

    GameTopicalListAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public List readList(BaseModel element) {
        // The element must be a GameTopicalListResponse, or the cast throws.
        return ((GameTopicalListResponse) element).topicalList;
    }

    @Override
    public void writeList(BaseModel element, List list) {
        ((GameTopicalListResponse) element).topicalList = list;
    }
}
