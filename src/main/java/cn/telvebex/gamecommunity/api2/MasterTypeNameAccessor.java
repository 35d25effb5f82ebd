package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for MasterCategoryItem.masterTypeName; the cast fails on any other model class.
 */
class MasterTypeNameAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((MasterCategoryItem) model).masterTypeName;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((MasterCategoryItem) model).masterTypeName = value;
    }

}
