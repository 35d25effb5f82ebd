/*
 * Gets and sets a User's dateline Date, registered as "dateline" by User.buildUserDescriptor; a
 * null value is stored as given.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.DateConverter;

import java.util.Date;

class DatelineField extends DateConverter {

    @Override
    public Date getDate(BaseModel model) {
        return ((User) model).dateline;
    }

    @Override
    public void setDate(BaseModel model, Date value) {
        ((User) model).dateline = value;
    }

}
