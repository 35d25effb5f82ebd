/*
 * Response carrying one Module; its descriptor, named "moduleList", maps "module" to
 * ModuleAccessor and creates instances through ModuleListDescriptor.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.Module;

public class ModuleList extends Response{
    Module module;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor descriptor = new ModuleListDescriptor(ModuleList.class, "moduleList");
        descriptor.getFields().put("module", new ModuleAccessor(Module.class));
        return descriptor;
    }
}
