package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.IntConverter;

class PageSizeAccessor extends IntConverter {

    @Override
    public int getInt(BaseModel r) {
        return ((ChallengeExpResponse) r).pageSize;
    }

    @Override
    public void setInt(BaseModel r, int value) {
        ((ChallengeExpResponse) r).pageSize = value;
    }
}
