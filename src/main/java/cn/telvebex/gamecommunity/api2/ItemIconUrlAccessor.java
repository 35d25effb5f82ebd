package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for Achievement2.iconUrl; the cast fails on any other model class.
 */
class ItemIconUrlAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((Achievement2) model).iconUrl;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((Achievement2) model).iconUrl = value;
    }

}
