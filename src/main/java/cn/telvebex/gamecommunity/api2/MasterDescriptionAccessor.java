package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for MasterCategoryItem.description; the cast fails on any other model class.
 */
class MasterDescriptionAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((MasterCategoryItem) model).description;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((MasterCategoryItem) model).description = value;
    }

}
