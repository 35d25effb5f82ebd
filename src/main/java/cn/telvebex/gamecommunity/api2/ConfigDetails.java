/*
 * Models one user configuration entry and offers two static calls that build RequestParams and
 * start a request. One posts a new value for a config id. The other loads entries of a type from a
 * url the caller supplies. describe() registers four of the fields for mapping.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.RequestParams;

public class ConfigDetails extends BaseModel {
    /**
     * enabled is public and is not among the fields registered in describe().
     */
    public boolean enabled;
    String configId;
    String configName;
    String description;
    int configValue;

    public ConfigDetails() {
    }

    public String getConfigId() {
        return this.configId;
    }

    public String getConfigName() {
        return this.configName;
    }

    public String getDescription() {
        return this.description;
    }

    public int getConfigValue() {
        return this.configValue;
    }

    public static void updateConfigValue(String configId, int value, UserCfgCallback listener) {
        RequestParams params = new RequestParams();
        params.put("config_id", configId);
        // The value is sent as decimal text, for example 5 becomes "5" and -3 becomes "-3".
        params.put("config_value", String.valueOf(value));
        (new UpdateUserCfgRequest(params, listener)).execute();
    }

    public static void loadConfigsByType(String typeId, String url, ListCallback2 listener) {
        RequestParams params = new RequestParams();
        params.put("type_id", typeId);
        (new CustomListRequest(params, url, listener)).execute();
    }

    public static FieldDescriptor describe() {
        FieldDescriptor descriptor = new ConfigDetailsDescriptor(ConfigDetails.class, "cfgDetails");
        descriptor.getFields().put("configId", new ConfigIdAccessor());
        descriptor.getFields().put("configName", new ConfigNameAccessor());
        descriptor.getFields().put("description", new DescriptionAccessor2());
        descriptor.getFields().put("configValue", new ConfigValueAccessor());
        return descriptor;
    }
}
