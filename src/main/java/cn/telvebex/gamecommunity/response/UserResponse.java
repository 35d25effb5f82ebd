/*
 * Response carrying one User; createDescriptor builds the "userResponse" descriptor and maps
 * "user" to UserAccessor, which sets the user field.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.User;

public class UserResponse extends Response {
    public static EntityDescriptor createDescriptor() {
        EntityDescriptor descriptor = new UserResponseDescriptor(UserResponse.class, "userResponse");
        descriptor.getFields().put("user", new UserAccessor(User.class));
        return descriptor;
    }

    User user;

    /**
     * Null until UserAccessor sets it.
     */
    public User getUser() {
        return user;
    }
}
