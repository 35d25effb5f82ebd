/*
 * Single-reference accessor for TopicalListResponse.topical, which holds one TopicalData rather
 * than a list.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.TopicalData;
import cn.telvebex.gamecommunity.converter.ReferenceConverter;

class TopicalListTopicalAccessor extends ReferenceConverter {

    TopicalListTopicalAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public BaseModel getValue(BaseModel element) {
        return ((TopicalListResponse) element).topical;
    }

    @Override
    public void setValue(BaseModel element, BaseModel value) {
        ((TopicalListResponse) element).topical = (TopicalData) value;
    }
}
