package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for Remind.requestPath; the cast fails on any other model class.
 */
class RemindRequestPathAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((Remind) model).requestPath;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((Remind) model).requestPath = value;
    }

}
