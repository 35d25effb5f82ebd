/*
 * Maps the action field of a PromptDialog for its descriptor; a model that is not a PromptDialog
 * fails the cast.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class PromptActionAccessor extends StringConverter {

    @Override
    public void setString(BaseModel baseModel, String str) {
        ((PromptDialog) baseModel).action = str;
    }

    @Override
    public String getString(BaseModel baseModel) {
        return ((PromptDialog) baseModel).action;
    }

}
