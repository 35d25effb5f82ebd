/*
 * Descriptor whose createInstance returns a new empty GameTopicalListResponse on each call, for
 * its registered accessor to populate.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

class GameTopicalListResponseDescriptor extends EntityDescriptor {

    GameTopicalListResponseDescriptor(Class type, String name) {
        super(type, name);
    }

    @Override
    public BaseModel createInstance() {
        return new GameTopicalListResponse();
    }
}
