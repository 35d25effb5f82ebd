package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for MasterCategoryItem.masterUrl; the cast fails on any other model class.
 */
class MasterUrlAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((MasterCategoryItem) model).masterUrl;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((MasterCategoryItem) model).masterUrl = value;
    }

}
