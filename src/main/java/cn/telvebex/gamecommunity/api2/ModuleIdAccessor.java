/*
 * Maps the int moduleId field of a Module, registered under moduleId; the model must be a Module,
 * or the cast throws.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class ModuleIdAccessor extends IntConverter {

    @Override
    public void setInt(BaseModel baseModel, int intValue) {
        ((Module) baseModel).moduleId = intValue;
    }

    @Override
    public int getInt(BaseModel baseModel) {
        return ((Module) baseModel).moduleId;
    }

}
