/*
 * Paged response whose descriptor binds the moduleList key to an ItemsPayloadAccessor with Module
 * elements, and whose instances come from ProductModuleResponseDescriptor.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.Module;

import java.util.List;

public class ProductModuleResponse extends ListResponse {

    List moduleList;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new ProductModuleResponseDescriptor(ProductModuleResponse.class, "productModuleResponse");
        ed.getPropertyMap().put("moduleList", new ItemsPayloadAccessor(Module.class));

        return ed;
    }
}
