/*
 * Maps the int parent field of a Module, storing the value as given with no check against existing
 * module ids.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ModuleParentAccessor extends IntConverter {

    @Override
    public void setInt(BaseModel baseModel, int intValue) {
        ((Module) baseModel).parent = intValue;
    }

    @Override
    public int getInt(BaseModel baseModel) {
        return ((Module) baseModel).parent;
    }

}
