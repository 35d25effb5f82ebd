package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.ClientMenu;

import java.util.List;

public class ClientMenuListResponse extends ListResponse {

    List clientMenus;

    public static EntityDescriptor createDescriptor() {
        EntityDescriptor ed = new EntityDescriptor(ClientMenuListResponse.class, "clientMenuListResponse");
        ed.getPropertyMap().put("clientMenus", new ClientMenusAccessor(ClientMenu.class));
        return ed;
    }

    public List<ClientMenu> getClientMenus() {
        return clientMenus;
    }
}
