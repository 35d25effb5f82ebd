/*
 * Gets and sets a User's playGame string, registered as "playGame" by User.buildUserDescriptor;
 * non-User models throw ClassCastException.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class PlayGameField extends StringConverter {

    @Override
    public String getString(BaseModel model) {
        return ((User) model).playGame;
    }

    @Override
    public void setString(BaseModel model, String value) {
        ((User) model).playGame = value;
    }

}
