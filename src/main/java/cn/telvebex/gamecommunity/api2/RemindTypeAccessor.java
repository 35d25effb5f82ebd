package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * Maps Remind.type.
 */
class RemindTypeAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((Remind) target).type;
    }

    @Override
    public void setString(BaseModel target, String value) {
        ((Remind) target).type = value;
    }
}
