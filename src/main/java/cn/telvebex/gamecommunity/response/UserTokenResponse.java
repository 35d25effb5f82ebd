/*
 * Response carrying one UserToken; createDescriptor builds the "userTokenResponse" descriptor and
 * maps "userToken" to UserTokenAccessor.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.UserToken;

public class UserTokenResponse extends Response {

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor descriptor = new UserTokenResponseDescriptor(UserTokenResponse.class, "userTokenResponse");
        descriptor.getFields().put("userToken", new UserTokenAccessor(UserToken.class));
        return descriptor;
    }

    UserToken userToken;

    /**
     * Returns null until UserTokenAccessor sets the token.
     */
    public UserToken getUserToken() {
        return userToken;
    }
}
