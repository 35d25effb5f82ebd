/*
 * Holds one attribute record with name, cname, value, type and orderNum, and lets the mapping
 * layer fill it. buildDescriptor registers one accessor per field under the field's own name, plus
 * a descriptor whose newEntity makes a blank Attribute for each record. The accessors write these
 * package-private fields directly. submitAttribute is a separate static path that sends a POST to
 * a caller-given path.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.callback.ErrorCallback;
import cn.telvebex.gamecommunity.request.RequestParams;

public class Attribute extends BaseModel {

    String name;
    String cname;
    String value;
    String type;
    int orderNum;

    /**
     * Each argument becomes its own request parameter, and configId is sent under the key
     * config_id. The request executes at once, and its outcome reaches callback through
     * AttributeSubmitRequest.
     */
    public static void submitAttribute(final String requestPath, String name,
                                       String password, String source, String configId,
                                       final ErrorCallback callback) {
        RequestParams temp = new RequestParams();
        temp.put("name", name);
        temp.put("password", password);
        temp.put("source", source);
        temp.put("config_id", configId);
        new AttributeSubmitRequest(temp, requestPath, callback).execute();
    }

    public static EntityDescriptor buildDescriptor() {
        EntityDescriptor temp = new AttributeDescriptor(Attribute.class,
                "attribute");
        temp.getAccessors().put("name", new AttributeNameAccessor());
        temp.getAccessors().put("cname", new AttributeCnameAccessor());
        temp.getAccessors().put("value", new AttributeValueAccessor());
        temp.getAccessors().put("type", new AttributeTypeAccessor());
        temp.getAccessors().put("orderNum", new AttributeOrderNumAccessor());
        return temp;
    }

    public String getCname() {
        return cname;
    }

    public String getValue() {
        return value;
    }

    public int getOrderNum() {
        return orderNum;
    }

}
