package cn.telvebex.gamecommunity.api2;

/**
 * Creates blank ReplyInfo instances for the descriptor to fill through its accessors.
 */
class ReplyInfoDescriptor extends EntityDescriptor {

    ReplyInfoDescriptor(Class type, String name) {
        super(type, name);
    }

    @Override
    public BaseModel newEntity() {
        return new ReplyInfo();
    }

}
