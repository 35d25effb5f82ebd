/*
 * Model for one entry of a list fetched by type id. A static method starts the request, and
 * createSynInstallType builds a descriptor that pairs each field name with an accessor.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.RequestParams;

public class SynInstallData extends BaseModel {

    /**
     * This flag is not registered in createSynInstallType, unlike the package-private fields
     * below.
     */
    public boolean synInstalled;

    String configId;
    String configName;
    String description;
    int configValue;
    PromptDialog promptDialog;

    /**
     * 请求同装列表
     *
     * @param typeId    同装类型
     * @param path      请求路径
     * @param callback  同装列表回调
     */
    public static void requestSynInstalls(String typeId, String path, SynInstallCallback callback) {
        RequestParams requestParams = new RequestParams();
        // typeId is sent as type_id, and the caller supplies the complete path, which the request
        // returns without building it.
        requestParams.put("type_id", typeId);
        SynInstallRequest request = new SynInstallRequest(requestParams, path, callback);
        request.execute();
    }

    public static EntityDescriptor createSynInstallType() {
        // Each key equals the Java field name its accessor reads and writes; promptDialog is a
        // nested PromptDialog model, not a string.
        EntityDescriptor synInstallType = new SynInstallType(SynInstallData.class, "synInstall");
        synInstallType.getFields().put("configId", new ConfigIdAccessor2());
        synInstallType.getFields().put("configName", new ConfigNameAccessor2());
        synInstallType.getFields().put("description", new ConfigDescriptionAccessor());
        synInstallType.getFields().put("configValue", new ConfigValueAccessor2());
        synInstallType.getFields().put("promptDialog", new PromptDialogAccessor2(PromptDialog.class));
        return synInstallType;
    }

    public String getConfigId() {
        return configId;
    }

    public String getConfigName() {
        return configName;
    }

    public String getDescription() {
        return description;
    }

    public int getConfigValue() {
        return configValue;
    }

    public PromptDialog getPromptDialog() {
        return promptDialog;
    }

}
