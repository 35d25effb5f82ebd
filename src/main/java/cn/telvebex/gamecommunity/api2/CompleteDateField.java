/*
 * Gets and sets a User's completeDate, which is kept as a String rather than a Date, registered
 * under "completeDate" in User.buildUserDescriptor.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class CompleteDateField extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((User) model).completeDate;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((User) model).completeDate = value;
    }

}
