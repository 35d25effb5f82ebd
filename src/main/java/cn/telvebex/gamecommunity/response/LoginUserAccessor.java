/*
 * Single-reference accessor for LoginResponse.user, registered under the user key with User as the
 * component type.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.converter.ReferenceConverter;

class LoginUserAccessor extends ReferenceConverter {

    LoginUserAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public BaseModel getValue(BaseModel element) {
        return ((LoginResponse) element).user;
    }

    @Override
    public void setValue(BaseModel element, BaseModel value) {
        ((LoginResponse) element).user = (User) value;
    }
}
