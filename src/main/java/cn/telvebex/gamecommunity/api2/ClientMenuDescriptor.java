/*
 * Descriptor whose createInstance returns a new empty ClientMenu on every call, used by
 * ClientMenu.describe().
 */
package cn.telvebex.gamecommunity.api2;

class ClientMenuDescriptor extends FieldDescriptor {
    ClientMenuDescriptor(Class recordClass, String entityName) {
        super(recordClass, entityName);
    }

    @Override
    public BaseModel createInstance() {
        return new ClientMenu();
    }
}
