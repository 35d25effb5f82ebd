package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.FieldDescriptor;
import cn.telvebex.gamecommunity.api2.Record;

class ChallengeHistoryResponseType extends FieldDescriptor {
    ChallengeHistoryResponseType(Class clazz, String root) {
        super(clazz, root);
    }

    @Override
    public Record newRecord() {
        return new ChallengeHistoryResponse();
    }
}
