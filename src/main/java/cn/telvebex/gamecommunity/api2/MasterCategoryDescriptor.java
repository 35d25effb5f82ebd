package cn.telvebex.gamecommunity.api2;

/**
 * Creates blank MasterCategoryItem instances for the descriptor to fill through its accessors.
 */
class MasterCategoryDescriptor extends EntityDescriptor {

    MasterCategoryDescriptor(Class type, String name) {
        super(type, name);
    }

    @Override
    public BaseModel newEntity() {
        return new MasterCategoryItem();
    }

}
