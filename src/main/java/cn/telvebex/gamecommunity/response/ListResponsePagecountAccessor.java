/*
 * Exposes ListResponse.pagecount as a primitive int under the pagecount key.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.IntConverter;

class ListResponsePagecountAccessor extends IntConverter {
    @Override
    public int getInt(BaseModel element) {
        // Unboxing requires the field to be non-null here; getPagecount instead falls back to 1.
        return ((ListResponse) element).pagecount;
    }

    @Override
    public void setInt(BaseModel element, int value) {
        ((ListResponse) element).pagecount = value;
    }
}
