/*
 * Descriptor whose createInstance returns a fresh empty GameStoreResponse on each call, for the
 * gameList accessor to fill.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

class GameStoreResponseDescriptor extends EntityDescriptor {

    GameStoreResponseDescriptor(Class type, String name) {
        super(type, name);
    }

    @Override
    public BaseModel createInstance() {
        return new GameStoreResponse();
    }
}
