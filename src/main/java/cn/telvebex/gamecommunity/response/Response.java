/*
 * Base response model with an int status and a String message; createDescriptor maps "status" to
 * StatusAccessor and "message" to MessageAccessor, which cast to Response and so work on any
 * subclass.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

public class Response extends BaseModel{
    /**
     * Defaults to 0 until StatusAccessor sets it.
     */
    int status;
    String message;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor descriptor = new ResponseDescriptor(Response.class, "response");
        descriptor.getFields().put("status", new StatusAccessor());
        descriptor.getFields().put("message", new MessageAccessor());
        return descriptor;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
