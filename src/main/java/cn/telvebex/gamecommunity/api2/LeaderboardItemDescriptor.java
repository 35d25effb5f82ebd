package cn.telvebex.gamecommunity.api2;

/**
 * Creates blank LeaderboardItem instances for the descriptor to fill through its accessors.
 */
class LeaderboardItemDescriptor extends EntityDescriptor {

    LeaderboardItemDescriptor(Class type, String name) {
        super(type, name);
    }

    @Override
    public BaseModel newEntity() {
        return new LeaderboardItem();
    }

}
