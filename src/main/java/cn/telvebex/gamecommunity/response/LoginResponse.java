/*
 * Login response carrying a User, a version number and lists of Category and Module entries.
 * createDescriptor registers one accessor per field: a reference converter for user, an int
 * converter for version, and list converters for categories and moduleList. It extends Response
 * directly, so it has no paging fields.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.Module;
import cn.telvebex.gamecommunity.api2.User;

import java.util.List;

public class LoginResponse extends Response {

    User user;
    /**
     * Primitive, so it reads as 0 until set, while the reference fields stay null.
     */
    int version;
    List categories;
    List moduleList;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new LoginResponseDescriptor(LoginResponse.class, "loginResponse");
        ed.getPropertyMap().put("user", new LoginUserAccessor(User.class));
        ed.getPropertyMap().put("categories", new LoginCategoriesAccessor(Category.class));
        ed.getPropertyMap().put("version", new LoginVersionAccessor());
        ed.getPropertyMap().put("moduleList", new LoginModuleListAccessor(Module.class));
        return ed;
    }

    public User getUser() {
        return user;
    }

    public int getVersion() {
        return version;
    }

    public List getCategories() {
        return categories;
    }

    public List getModuleList() {
        return moduleList;
    }
}
