/*
 * Response carrying a single Remind; its descriptor creates instances through RemindDescriptor and
 * maps the "remind" key to RemindAccessor.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.Remind;

public class RemindResponse extends Response{
    Remind remind;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor descriptor = new RemindDescriptor(RemindResponse.class, "remindList");
        descriptor.getFields().put("remind", new RemindAccessor(Remind.class));
        return descriptor;
    }
}
