/*
 * Exposes ListResponse.totalRows as a primitive long under the totalRows key.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.LongConverter;

class ListResponseTotalRowsAccessor extends LongConverter {
    @Override
    public long getLong(BaseModel element) {
        // Unboxing requires the field to be non-null here; getTotalRows instead falls back to 0L.
        return ((ListResponse) element).totalRows;
    }

    @Override
    public void setLong(BaseModel element, long value) {
        ((ListResponse) element).totalRows = value;
    }
}
