package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * Maps Remind.requestPath.
 */
class RemindRequestPathAccessor extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((Remind) target).requestPath;
    }

    @Override
    public void setString(BaseModel target, String value) {
        ((Remind) target).requestPath = value;
    }
}
