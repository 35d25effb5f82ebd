/*
 * Gets and sets GameInfo.sharingDate as a string converter; the record must be a GameInfo or the
 * cast throws.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.StringConverter;

class SharingDateField extends StringConverter {

	@Override
	public String getString(BaseModel record) {
		return ((GameInfo) record).sharingDate;
	}

	@Override
	public void setString(BaseModel record, String value) {
		((GameInfo) record).sharingDate = value;
	}

}
