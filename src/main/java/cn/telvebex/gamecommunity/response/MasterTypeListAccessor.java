/*
 * Reads and writes the masterTypeList field of MasterTypeListResponse, where it is registered
 * under masterTypeList with MasterCategoryItem as the element type.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class MasterTypeListAccessor extends ListConverter {

    MasterTypeListAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public List readList(BaseModel element) {
        // The element must be a MasterTypeListResponse, or the cast throws.
        return ((MasterTypeListResponse) element).masterTypeList;
    }

    @Override
    public void writeList(BaseModel element, List list) {
        ((MasterTypeListResponse) element).masterTypeList = list;
    }
}
