/*
 * Holds one module record with parent and own ids, key, name, image URL, status, icon bytes and
 * display order. buildDescriptor registers seven accessors keyed by field name, so mapped records
 * fill those fields directly. icon has no accessor and is reachable only through setIcon and
 * getIcon. Callers may also build or adjust a Module by hand through the public setters.
 */
package cn.telvebex.gamecommunity.api2;

public class Module extends BaseModel {

    int parent;
    int moduleId;
    String key;
    String name;
    String imgUrl;
    String status;
    /**
     * getIcon returns the very array passed to setIcon, so a change made to it by either side is
     * seen by the other.
     */
    private byte[] icon;
    int showOrder;

    /**
     * Each key is the field's own name, and the map is filled in place through getAccessors on a
     * ModuleDescriptor, whose newEntity makes blank Modules.
     */
    public static EntityDescriptor buildDescriptor() {
        EntityDescriptor temp = new ModuleDescriptor(Module.class, "module");
        temp.getAccessors().put("parent", new ModuleParentAccessor());
        temp.getAccessors().put("moduleId", new ModuleIdAccessor());
        temp.getAccessors().put("key", new ModuleKeyAccessor());
        temp.getAccessors().put("name", new ModuleNameAccessor());
        temp.getAccessors().put("imgUrl", new ModuleImgUrlAccessor());
        temp.getAccessors().put("status", new ModuleStatusAccessor());
        temp.getAccessors().put("showOrder", new ModuleShowOrderAccessor());
        return temp;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getStatus() {
        return status;
    }

    public byte[] getIcon() {
        return icon;
    }

    public int getShowOrder() {
        return showOrder;
    }

}
