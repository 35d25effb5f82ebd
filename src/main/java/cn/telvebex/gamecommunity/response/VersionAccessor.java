/*
 * Maps the version key to the int version field of a CategoryListResponse through IntConverter's
 * getInt and setInt.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.IntConverter;

class VersionAccessor extends IntConverter
{
	@Override
	public int getInt(BaseModel r)
	{
		return ((CategoryListResponse)r).version;
	}

	@Override
	public void setInt(BaseModel r, int i)
	{
		((CategoryListResponse)r).version = i;
	}
}
