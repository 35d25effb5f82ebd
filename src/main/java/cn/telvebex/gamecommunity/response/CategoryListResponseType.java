package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.FieldDescriptor;
import cn.telvebex.gamecommunity.api2.Record;

class CategoryListResponseType extends FieldDescriptor
{
	CategoryListResponseType(Class cls, String root)
	{
		super(cls, root);
	}

	@Override
	public Record newRecord()
	{
		return new CategoryListResponse();
	}
}
