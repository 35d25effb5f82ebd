/*
 * Tells the mapping layer how to create Attributes: newEntity returns a fresh Attribute for the
 * registered accessors to fill.
 */
package cn.telvebex.gamecommunity.api2;

class AttributeDescriptor extends EntityDescriptor {

    AttributeDescriptor(Class entityClazz, String firstLetterLowerName) {
        super(entityClazz, firstLetterLowerName);
    }

    @Override
    public BaseModel newEntity() {
        return new Attribute();
    }

}
