/*
 * Gives the mapping layer get and set access to the longValue field of a Message2; other model
 * types fail the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.LongConverter;

class GnLongAccessor extends LongConverter {

    @Override
    public void setLong(BaseModel baseModel, long longValue) {
        ((Message2) baseModel).longValue = longValue;
    }

    @Override
    public long getLong(BaseModel baseModel) {
        return ((Message2) baseModel).longValue;
    }

}
