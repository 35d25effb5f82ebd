package cn.telvebex.gamecommunity.api2;

/**
 * Creates blank Remind instances for the descriptor to fill through its accessors.
 */
class RemindDescriptor extends EntityDescriptor {

    RemindDescriptor(Class type, String name) {
        super(type, name);
    }

    @Override
    public BaseModel newEntity() {
        return new Remind();
    }

}
