/*
 * List response of ConfigDetails; createDescriptor builds the "userCfgDetailsResponse" descriptor
 * and binds "cfgDetailsList" to CfgDetailsListAccessor, which reads and writes the cfgDetailsList
 * field.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.ConfigDetails;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

import java.util.List;

public class UserCfgDetailsResponse extends ListResponse {
    public static EntityDescriptor createDescriptor() {
        EntityDescriptor descriptor = new UserCfgDetailsResponseDescriptor(UserCfgDetailsResponse.class, "userCfgDetailsResponse");
        descriptor.getFields().put("cfgDetailsList", new CfgDetailsListAccessor(ConfigDetails.class));
        return descriptor;
    }

    List cfgDetailsList;

    /**
     * Returns the list the accessor stored, or null before any write.
     */
    public List getCfgDetailsList() {
        return cfgDetailsList;
    }
}
