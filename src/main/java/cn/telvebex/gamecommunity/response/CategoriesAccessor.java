package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.Record;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class CategoriesAccessor extends ListConverter
{
	CategoriesAccessor(Class itemClass)
	{
		super(itemClass);
	}
	
	@Override
	public List readList(Record r)
	{
		return ((CategoryListResponse)r).categories;
	}

	@Override
	public void writeList(Record r, List value)
	{
		((CategoryListResponse)r).categories = value;
	}
}
