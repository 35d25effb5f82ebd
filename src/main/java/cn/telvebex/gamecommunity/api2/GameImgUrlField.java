/*
 * Gets and sets GameInfo.gameImgUrl as a string converter; a record that is not a GameInfo makes
 * the cast throw.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class GameImgUrlField extends StringConverter {

    @Override
    public String getString(BaseModel record) {
        return ((GameInfo) record).gameImgUrl;
    }

    @Override
    public void setString(BaseModel record, String value) {
        ((GameInfo) record).gameImgUrl = value;
    }

}
