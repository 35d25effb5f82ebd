/*
 * Descriptor whose createInstance returns a new empty UserGame on each call, for accessors such as
 * UserGameGameAccessor.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

class UserGameDescriptor extends EntityDescriptor {

    UserGameDescriptor(Class type, String name) {
        super(type, name);
    }

    @Override
    public BaseModel createInstance() {
        return new UserGame();
    }
}
