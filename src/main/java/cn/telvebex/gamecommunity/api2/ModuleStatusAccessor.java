/*
 * Maps the status field of a Module as a plain string for the descriptor; other model types fail
 * the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ModuleStatusAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Module) baseModel).status = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Module) baseModel).status;
    }

}
