/*
 * Lets ListConverter read and replace the applyList field of an ApplyListResponse, passing the
 * item class to the superclass.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class ApplyListAccessor extends ListConverter {

    ApplyListAccessor(Class itemType) {
        super(itemType);
    }

    @Override
    public List readList(BaseModel r) {
        // The cast throws ClassCastException for any other record type.
        return ((ApplyListResponse) r).applyList;
    }

    @Override
    public void writeList(BaseModel r, List value) {
        ((ApplyListResponse) r).applyList = value;
    }
}
