package cn.telvebex.gamecommunity.api2;

/**
 * Every createInstance call returns a new, empty Remind.
 */
class RemindDescriptor extends EntityDescriptor {

    RemindDescriptor(Class type, String name) {
        super(type, name);
    }

    @Override
    public BaseModel createInstance() {
        return new Remind();
    }
}
