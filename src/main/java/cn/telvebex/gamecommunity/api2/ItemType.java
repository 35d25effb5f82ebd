/*
 * Entity descriptor whose newInstance builds an empty Achievement2, whatever class is passed to
 * the constructor.
 */
package cn.telvebex.gamecommunity.api2;

class ItemType extends EntityDescriptor {

    ItemType(Class entityClass, String entityName) {
        super(entityClass, entityName);
    }

    @Override
    public BaseModel newInstance() {
        return new Achievement2();
    }

}
