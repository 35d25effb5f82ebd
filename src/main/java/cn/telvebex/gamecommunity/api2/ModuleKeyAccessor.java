/*
 * Maps the key field of a Module as a string for the descriptor; other model types fail the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ModuleKeyAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Module) baseModel).key = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Module) baseModel).key;
    }

}
