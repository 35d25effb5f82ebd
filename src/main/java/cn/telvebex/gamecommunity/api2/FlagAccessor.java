/*
 * Maps a boolean onto the secret field of an Achievement; callers must pass an Achievement, or the
 * cast throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.BooleanConverter;

class FlagAccessor extends BooleanConverter {

    @Override
    public void setBoolean(BaseModel baseModel, boolean b) {
        ((Achievement) baseModel).secret = b;
    }

    @Override
    public boolean getBoolean(BaseModel baseModel) {
        return ((Achievement) baseModel).secret;
    }

}
