/*
 * Gets and sets GameInfo.gameDetailsUrl as a string converter; the record must be a GameInfo or
 * the cast throws.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class GameDetailsUrlField extends StringConverter {

	@Override
	public String getString(BaseModel record) {
		return ((GameInfo) record).gameDetailsUrl;
	}

	@Override
	public void setString(BaseModel record, String value) {
		((GameInfo) record).gameDetailsUrl = value;
	}

}
