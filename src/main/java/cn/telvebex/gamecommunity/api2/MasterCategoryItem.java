package cn.telvebex.gamecommunity.api2;

/**
 * Model类：达人分类; its masterUrl lists the masters of the category.
 */
public class MasterCategoryItem extends BaseModel {

    String masterType;
    String masterTypeName;
    String masterUrl;
    String description;

    /**
     * 获取达人分类列表
     */
    public static void loadMasterCategories(ListResultCallback callback) {
        new MasterTypeListRequest(callback).execute();
    }

    public static EntityDescriptor buildDescriptor() {
        EntityDescriptor descriptor = new MasterCategoryDescriptor(MasterCategoryItem.class, "masterCategory");
        descriptor.getAccessors().put("masterType", new MasterTypeAccessor());
        descriptor.getAccessors().put("masterTypeName", new MasterTypeNameAccessor());
        descriptor.getAccessors().put("masterUrl", new MasterUrlAccessor());
        descriptor.getAccessors().put("description", new MasterDescriptionAccessor());
        return descriptor;
    }

    public String getMasterType() {
        return masterType;
    }

    public String getMasterTypeName() {
        return masterTypeName;
    }

    public String getMasterUrl() {
        return masterUrl;
    }

    public String getDescription() {
        return description;
    }

}
