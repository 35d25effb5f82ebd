package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for Remind.type; the cast fails on any other model class.
 */
class RemindTypeAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((Remind) model).type;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((Remind) model).type = value;
    }

}
