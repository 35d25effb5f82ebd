package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * String accessor for Message2.title; the cast fails on any other model class.
 */
class MessageTitleAccessor extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((Message2) model).title;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((Message2) model).title = value;
    }

}
