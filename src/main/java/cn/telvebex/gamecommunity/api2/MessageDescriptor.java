package cn.telvebex.gamecommunity.api2;

/**
 * Creates blank Message2 instances for the descriptor to fill through its accessors.
 */
class MessageDescriptor extends EntityDescriptor {

    MessageDescriptor(Class type, String name) {
        super(type, name);
    }

    @Override
    public BaseModel newEntity() {
        return new Message2();
    }

}
