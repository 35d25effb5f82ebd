/*
 * Gets and sets GameInfo.sharingNum as an int converter; the record must be a GameInfo or the cast
 * throws.
 */
package cn.telvebex.gamecommunity.api2;

import cn.telvebex.gamecommunity.converter.IntConverter;

class SharingNumField extends IntConverter {

	@Override
	public int getInt(BaseModel record) {
		return ((GameInfo) record).sharingNum;
	}

	@Override
	public void setInt(BaseModel record, int value) {
		((GameInfo) record).sharingNum = value;
	}

}
