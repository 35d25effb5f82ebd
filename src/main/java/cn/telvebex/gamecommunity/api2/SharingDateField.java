package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

/**
 * Sharing date stays a raw string; nothing here parses it.
 */
class SharingDateField extends StringConverter {

	@Override
	public String getString(Record record) {
		return ((GameInfo) record).sharingDate;
	}

	@Override
	public void setString(Record record, String value) {
		((GameInfo) record).sharingDate = value;
	}

}
