package cn.telvebex.gamecommunity.api2;

/**
 * Every createInstance call returns a new, empty Achievement.
 */
class AchievementSchema extends EntityDescriptor {

    AchievementSchema(Class type, String name) {
        super(type, name);
    }

    @Override
    public BaseModel createInstance() {
        return new Achievement();
    }
}
