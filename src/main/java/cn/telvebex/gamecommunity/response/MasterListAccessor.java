/*
 * Reads and writes the masterList field of MasterListResponse, where it is registered under
 * masterList with User as the element type.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class MasterListAccessor extends ListConverter {

    MasterListAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public List readList(BaseModel element) {
        // The element must be a MasterListResponse, or the cast throws.
        return ((MasterListResponse) element).masterList;
    }

    @Override
    public void writeList(BaseModel element, List list) {
        ((MasterListResponse) element).masterList = list;
    }
}
