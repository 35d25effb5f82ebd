/*
 * Single-reference accessor that reads and writes the game field of a UserGame, typed as GameInfo.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.converter.ReferenceConverter;

class UserGameGameAccessor extends ReferenceConverter {

    UserGameGameAccessor(Class componentType) {
        super(componentType);
    }

    @Override
    public BaseModel getValue(BaseModel element) {
        // The element must be a UserGame, or the cast throws ClassCastException.
        return ((UserGame) element).game;
    }

    @Override
    public void setValue(BaseModel element, BaseModel value) {
        ((UserGame) element).game = (GameInfo) value;
    }
}
