/*
 * Exposes the primitive LoginResponse.version under the version key, so no unboxing or null check
 * is involved.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.IntConverter;

class LoginVersionAccessor extends IntConverter {
    @Override
    public int getInt(BaseModel element) {
        return ((LoginResponse) element).version;
    }

    @Override
    public void setInt(BaseModel element, int value) {
        ((LoginResponse) element).version = value;
    }
}
