package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for AdItem.imageUrl; the cast fails on any other model class.
 */
class AdImageUrlAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((AdItem) model).imageUrl;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((AdItem) model).imageUrl = value;
    }

}
