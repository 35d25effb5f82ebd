/*
 * Gets and sets GameInfo.userFeint as an int converter; the record must be a GameInfo or the cast
 * throws.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class UserFeintField extends IntConverter {

	@Override
	public int getInt(BaseModel record) {
		return ((GameInfo) record).userFeint;
	}

	@Override
	public void setInt(BaseModel record, int value) {
		((GameInfo) record).userFeint = value;
	}

}
