/*
 * Reads and writes the items list of an ItemHolder through its package-private field, with the
 * element type given to the constructor.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class ItemHolderListAccessor extends ListConverter {

    ItemHolderListAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public List readList(BaseModel element) {
        // The element must be an ItemHolder, or the cast throws.
        return ((ItemHolder) element).items;
    }

    @Override
    public void writeList(BaseModel element, List list) {
        ((ItemHolder) element).items = list;
    }
}
