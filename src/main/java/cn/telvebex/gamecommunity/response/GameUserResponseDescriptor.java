/*
 * Descriptor whose createInstance returns a fresh empty GameUserResponse on each call, for the
 * users accessor to fill.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

class GameUserResponseDescriptor extends EntityDescriptor {

    GameUserResponseDescriptor(Class type, String name) {
        super(type, name);
    }

    @Override
    public BaseModel createInstance() {
        return new GameUserResponse();
    }
}
