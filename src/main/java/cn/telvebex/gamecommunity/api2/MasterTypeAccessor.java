package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for MasterCategoryItem.masterType; the cast fails on any other model class.
 */
class MasterTypeAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((MasterCategoryItem) model).masterType;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((MasterCategoryItem) model).masterType = value;
    }

}
