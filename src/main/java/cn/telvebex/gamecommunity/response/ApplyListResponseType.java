/*
 * A descriptor whose newRecord supplies a new ApplyListResponse, which the fields registered by
 * createApplyListType then fill in.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.FieldDescriptor;
import cn.telvebex.gamecommunity.api2.BaseModel;

class ApplyListResponseType extends FieldDescriptor {
    ApplyListResponseType(Class clazz, String root) {
        super(clazz, root);
    }

    @Override
    public BaseModel newRecord() {
        return new ApplyListResponse ();
    }
}
