/*
 * StringConverter bound to the description field of ConfigDetails, registered under the key
 * description in ConfigDetails.describe().
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class DescriptionAccessor2 extends StringConverter {
    @Override
    public String getString(BaseModel target) {
        return ((ConfigDetails)target).description;
    }

    @Override
    public void setString(BaseModel target, String initVal) {
        ((ConfigDetails)target).description = initVal;
    }
}
