package cn.telvebex.gamecommunity.api2;

import java.util.Date;

import cn.telvebex.gamecommunity.converter.DateConverter;

/**
 * Date accessor for ReplyInfo.replyDate; the cast fails on any other model class.
 */
class ReplyDateAccessor extends DateConverter {

    @Override
    public Date getDate(BaseModel model) {
        return ((ReplyInfo) model).replyDate;
    }

    @Override
    public void setDate(BaseModel model, Date value) {
        ((ReplyInfo) model).replyDate = value;
    }

}
