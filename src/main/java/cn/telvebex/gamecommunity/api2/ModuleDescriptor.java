/*
 * Lets the mapping layer create Modules: newEntity returns a new Module with default field values,
 * ready for the accessors to fill.
 */
package cn.telvebex.gamecommunity.api2;

class ModuleDescriptor extends EntityDescriptor {

    ModuleDescriptor(Class entityClazz, String firstLetterLowerName) {
        super(entityClazz, firstLetterLowerName);
    }

    @Override
    public BaseModel newEntity() {
        return new Module();
    }

}
