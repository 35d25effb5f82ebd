/*
 * Maps the ico field of a PromptDialog as a plain string for the descriptor; other model types
 * fail the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class PromptIcoAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((PromptDialog) baseModel).ico = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((PromptDialog) baseModel).ico;
    }

}
