/*
 * Holds one client menu entry whose fields are filled through the FieldDescriptor built in
 * describe(), and starts the menu list request through loadMenus. Only the key, name, request
 * path, prompt dialog and icon key have getters here.
 */
package cn.telvebex.gamecommunity.api2;

public class ClientMenu extends BaseModel {
    int menuId;
    String menuKey;
    String menuName;
    String iconUrl;
    String requestPath;
    PromptDialog promptDialog;
    String iconKey;
    int showOrder;

    public ClientMenu() {
    }

    public String getMenuKey() {
        return this.menuKey;
    }

    public String getMenuName() {
        return this.menuName;
    }

    public String getRequestPath() {
        return this.requestPath;
    }

    public PromptDialog getPromptDialog() {
        return this.promptDialog;
    }

    public String getIconKey() {
        return this.iconKey;
    }

    public static void loadMenus(ClientMenuListener listener) {
        // No parameters are built here; the menus arrive through the listener's onLoaded and
        // errors through its onMessage.
        new ClientMenuListRequest(listener).execute();
    }

    public static FieldDescriptor describe() {
        // Each map key names the field its accessor reads and writes; promptDialog gets a
        // reference converter that is given PromptDialog.class.
        FieldDescriptor descriptor = new ClientMenuDescriptor(ClientMenu.class, "clientMenu");
        descriptor.getFields().put("menuId", new MenuIdAccessor());
        descriptor.getFields().put("menuKey", new MenuKeyAccessor());
        descriptor.getFields().put("menuName", new MenuNameAccessor());
        descriptor.getFields().put("requestPath", new RequestPathAccessor());
        descriptor.getFields().put("iconUrl", new IconUrlAccessor());
        descriptor.getFields().put("iconKey", new IconKeyAccessor());
        descriptor.getFields().put("showOrder", new ShowOrderAccessor());
        descriptor.getFields().put("promptDialog", new PromptDialogAccessor(PromptDialog.class));
        return descriptor;
    }
}
