/*
 * Maps the iconKey field of a PromptDialog, registered under iconKey; a model of another type
 * throws ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class PromptIconKeyAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((PromptDialog) baseModel).iconKey = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((PromptDialog) baseModel).iconKey;
    }

}
