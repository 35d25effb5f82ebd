/*
 * Maps the imgUrl field of a Module for the descriptor, storing and returning the same String
 * reference.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class ModuleImgUrlAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((Module) baseModel).imgUrl = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((Module) baseModel).imgUrl;
    }

}
