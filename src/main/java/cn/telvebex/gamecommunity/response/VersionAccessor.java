package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.Record;
import cn.telvebex.gamecommunity.converter.IntConverter;

class VersionAccessor extends IntConverter
{
	@Override
	public int getInt(Record r)
	{
		return ((CategoryListResponse)r).version;
	}

	@Override
	public void setInt(Record r, int i)
	{
		((CategoryListResponse)r).version = i;
	}
}
