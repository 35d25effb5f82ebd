package cn.telvebex.gamecommunity.api2;

import java.util.HashMap;
import java.util.Map;

/**
 * Describes one model class: its element name and the converter of each child tag or attribute.
 * The object factory is one chain under several names; a subclass overrides whichever link it
 * likes and createRecord reaches it.
 */
public class FieldDescriptor {

    private Class type;
    private String name;
    private Map fields = new HashMap();

    public FieldDescriptor(Class type, String name) {
        this.type = type;
        this.name = name;
    }

    public Class getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Map getFields() {
        return fields;
    }

    public Map getConverters() {
        return fields;
    }

    public BaseModel createRecord() {
        return createInstance();
    }

    public BaseModel createInstance() {
        return newRecord();
    }

    public BaseModel newRecord() {
        return newInstance();
    }

    public BaseModel newInstance() {
        return newEntity();
    }

    public BaseModel newEntity() {
        return createModel();
    }

    /**
     * End of the chain: a descriptor that overrides no link builds its class's no-arg instance.
     */
    public BaseModel createModel() {
        try {
            return (BaseModel) type.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("No factory for " + name, e);
        }
    }
}
