/*
 * List response holding users; createDescriptor names it "completeAchievementUsersResponse" and
 * maps the "users" key to AchievementUsersAccessor, which reads and writes the users field.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.User;

import java.util.List;

public class AchievementUsersResponse extends ListResponse {
    public static EntityDescriptor createDescriptor() {
        EntityDescriptor descriptor = new AchievementUsersResponseDescriptor(AchievementUsersResponse.class, "completeAchievementUsersResponse");
        descriptor.getFields().put("users", new AchievementUsersAccessor(User.class));
        return descriptor;
    }

    List users;

    /**
     * Returns the same list the accessor wrote, or null.
     */
    public List getUsers() {
        return users;
    }

}
