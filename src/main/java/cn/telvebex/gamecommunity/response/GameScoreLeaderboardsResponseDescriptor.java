/*
 * Descriptor for GameScoreLeaderboardsResponse whose createInstance returns a new empty object on
 * each call, ready for the userGames accessor.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

class GameScoreLeaderboardsResponseDescriptor extends EntityDescriptor {

    GameScoreLeaderboardsResponseDescriptor(Class type, String name) {
        super(type, name);
    }

    @Override
    public BaseModel createInstance() {
        return new GameScoreLeaderboardsResponse();
    }
}
