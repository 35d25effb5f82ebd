/*
 * Paged response holding User entries; createDescriptor pairs
 * CompleteMedalUsersResponseDescriptor, which instantiates this class, with
 * CompleteMedalUsersAccessor under the users key.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.User;

import java.util.List;

public class CompleteMedalUsersResponse extends ListResponse {

    /**
     * Null until an accessor or same-package code assigns it.
     */
    List users;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new CompleteMedalUsersResponseDescriptor(CompleteMedalUsersResponse.class, "completeMedalUsersResponse");
        ed.getPropertyMap().put("users", new CompleteMedalUsersAccessor(User.class));
        return ed;
    }

    public List getUsers() {
        return users;
    }
}
