package cn.telvebex.gamecommunity.api2;

import java.util.Map;

/**
 * A FieldDescriptor whose converter map is also reachable as accessors or a property map.
 */
public class EntityDescriptor extends FieldDescriptor {

    public EntityDescriptor(Class type, String name) {
        super(type, name);
    }

    public Map getAccessors() {
        return getFields();
    }

    public Map getPropertyMap() {
        return getFields();
    }
}
