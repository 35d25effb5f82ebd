package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.FieldDescriptor;
import cn.telvebex.gamecommunity.api2.Record;

class ApplyListResponseType extends FieldDescriptor {
    ApplyListResponseType(Class clazz, String root) {
        super(clazz, root);
    }

    @Override
    public Record newRecord() {
        return new ApplyListResponse ();
    }
}
