/*
 * Gets and sets GameInfo.gameDesc as a string converter; a record that is not a GameInfo makes the
 * cast throw.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class GameDescField extends StringConverter {

    @Override
    public String getString(BaseModel record) {
        return ((GameInfo) record).gameDesc;
    }

    @Override
    public void setString(BaseModel record, String value) {
        ((GameInfo) record).gameDesc = value;
    }

}
