/*
 * Holds a prompt dialog record with action, ico, iconKey and a list of parameter entries.
 * buildDescriptor maps all four fields, the list through PromptParamsAccessor.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

public class PromptDialog extends BaseModel {

    String action;
    String ico;
    String iconKey;
    List params;

    public static EntityDescriptor buildDescriptor() {
        EntityDescriptor temp = new PromptDialogDescriptor(PromptDialog.class,
                "promptDialog");
        temp.getAccessors().put("action", new PromptActionAccessor());
        temp.getAccessors().put("ico", new PromptIcoAccessor());
        temp.getAccessors().put("iconKey", new PromptIconKeyAccessor());
        // Passes Attribute.class to ListConverter as the element class, so the entries of params
        // are meant to be Attribute objects.
        temp.getAccessors().put("params", new PromptParamsAccessor(Attribute.class));
        return temp;
    }

    public String getAction() {
        return action;
    }

    public String getIconKey() {
        return iconKey;
    }

    public List getParams() {
        return params;
    }

}
