/*
 * Holds a list of User items and builds the descriptor that maps the applyList key to that list
 * through ApplyListAccessor.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.FieldDescriptor;
import cn.telvebex.gamecommunity.api2.User;

import java.util.List;

public class ApplyListResponse extends ListResponse {

    List applyList;

    public List getApplyList() {
        return applyList;
    }

    public static FieldDescriptor createApplyListType() {
        FieldDescriptor type = new ApplyListResponseType(ApplyListResponse.class, "applyListResponse");
        // Each item in the list is converted as a User.
        type.getFields().put("applyList", new ApplyListAccessor(User.class));
        return type;
    }

}
