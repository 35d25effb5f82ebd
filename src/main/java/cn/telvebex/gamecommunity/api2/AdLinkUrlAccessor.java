package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for AdItem.linkUrl; the cast fails on any other model class.
 */
class AdLinkUrlAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((AdItem) model).linkUrl;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((AdItem) model).linkUrl = value;
    }

}
