package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * Maps Remind.content.
 */
class RemindContentAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((Remind) target).content;
    }

    @Override
    public void setString(BaseModel target, String value) {
        ((Remind) target).content = value;
    }
}
