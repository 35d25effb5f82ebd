/*
 * Descriptor whose createInstance returns a fresh empty ListResponse on each call, for its three
 * numeric accessors.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

class ListResponseDescriptor extends EntityDescriptor {

    ListResponseDescriptor(Class type, String name) {
        super(type, name);
    }

    @Override
    public BaseModel createInstance() {
        return new ListResponse();
    }
}
