package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for Remind.content; the cast fails on any other model class.
 */
class RemindContentAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((Remind) model).content;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((Remind) model).content = value;
    }

}
