/*
 * Models one install category entry with an id, title, description, request path and category key,
 * filled through the mapping that createMapping builds. A static call loads the list from the
 * server.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.request.BaseRequest;

public class InstallType extends BaseModel {

    String id;
    String title;
    String description;
    String requestPath;
    String categoryKey;


    /**
     * Results and errors arrive only through the callback, by way of InstallListRequest.
     */
    public static void loadInstallList(InstallListCallback callback) {
        BaseRequest request = new InstallListRequest(callback);
        request.launch();
    }

    public static FieldDescriptor createMapping() {
        // Each key names the converter that writes the matching package-private field.
        FieldDescriptor mapping = new InstallTypeMapping(InstallType.class, "installType");
        mapping.getConverters().put("id", new InstallIdAccessor());
        mapping.getConverters().put("title", new InstallTitleAccessor());
        mapping.getConverters().put("description", new InstallDescriptionAccessor());
        mapping.getConverters().put("requestPath", new InstallRequestPathAccessor());
        mapping.getConverters().put("categoryKey", new InstallCategoryKeyAccessor());
        return mapping;
    }

    public InstallType() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getRequestPath() {
        return requestPath;
    }

    public String getCategoryKey() {
        return categoryKey;
    }
}
