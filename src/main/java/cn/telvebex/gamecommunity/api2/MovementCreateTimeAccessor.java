/*
 * Connects the create_time entry of the Movement descriptor to the createTime field, storing and
 * returning the Date reference as is.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.Date;

import cn.telvebex.gamecommunity.converter.DateConverter;

class MovementCreateTimeAccessor extends DateConverter {

    @Override
    public void setDate(BaseModel baseModel, Date date) {
        ((Movement) baseModel).createTime = date;
    }

    @Override
    public Date getDate(BaseModel baseModel) {
        return ((Movement) baseModel).createTime;
    }

}
