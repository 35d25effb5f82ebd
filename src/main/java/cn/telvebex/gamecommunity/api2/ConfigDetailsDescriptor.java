/*
 * Descriptor whose createInstance returns a new empty ConfigDetails on every call, used by
 * ConfigDetails.describe().
 */
package cn.telvebex.gamecommunity.api2;

class ConfigDetailsDescriptor extends FieldDescriptor {
    ConfigDetailsDescriptor(Class recordClass, String entityName) {
        super(recordClass, entityName);
    }

    @Override
    public BaseModel createInstance() {
        return new ConfigDetails();
    }
}
