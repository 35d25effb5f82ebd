/*
 * Gives the Module descriptor get and set access to the name field; passing a non-Module throws
 * ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ModuleNameAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Module) baseModel).name = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Module) baseModel).name;
    }

}
