package cn.telvebex.gamecommunity.api2;

/**
 * Creates blank AdItem instances for the descriptor to fill through its accessors.
 */
class AdItemDescriptor extends EntityDescriptor {

    AdItemDescriptor(Class type, String name) {
        super(type, name);
    }

    @Override
    public BaseModel newEntity() {
        return new AdItem();
    }

}
