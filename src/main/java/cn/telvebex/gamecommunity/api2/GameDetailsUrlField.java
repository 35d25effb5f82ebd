package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * Maps gameDetailsUrl to GameInfo.gameDetailsUrl; other records fail the cast.
 */
class GameDetailsUrlField extends StringConverter {

	@Override
	public String getString(Record record) {
		return ((GameInfo) record).gameDetailsUrl;
	}

	@Override
	public void setString(Record record, String value) {
		((GameInfo) record).gameDetailsUrl = value;
	}

}
