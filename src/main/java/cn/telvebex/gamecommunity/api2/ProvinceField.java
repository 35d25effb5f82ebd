/*
 * Gets and sets a User's raw province field; unlike User.getProvince, it returns null unchanged
 * instead of "".
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ProvinceField extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((User) model).province;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((User) model).province = value;
    }

}
