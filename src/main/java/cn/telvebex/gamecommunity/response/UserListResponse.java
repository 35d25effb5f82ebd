/*
 * List response of users; createDescriptor names it "userListResponse" and binds "users" to
 * UserListAccessor with User as the element class.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.User;

import java.util.List;

public class UserListResponse extends ListResponse {
    public static EntityDescriptor createDescriptor() {
        EntityDescriptor descriptor = new UserListResponseDescriptor(UserListResponse.class, "userListResponse");
        descriptor.getFields().put("users", new UserListAccessor(User.class));
        return descriptor;
    }

    List users;

    /**
     * Null until UserListAccessor writes a list.
     */
    public List getUsers() {
        return users;
    }
}
