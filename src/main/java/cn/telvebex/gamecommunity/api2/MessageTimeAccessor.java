package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for Message2.time; the cast fails on any other model class.
 */
class MessageTimeAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((Message2) model).time;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((Message2) model).time = value;
    }

}
