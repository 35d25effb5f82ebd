/*
 * Lets ListConverter read and replace the categories list of a CategoryListResponse; any other
 * record type fails the cast with ClassCastException.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class CategoriesAccessor extends ListConverter
{
	CategoriesAccessor(Class itemClass)
	{
		super(itemClass);
	}
	
	@Override
	public List readList(BaseModel r)
	{
		return ((CategoryListResponse)r).categories;
	}

	@Override
	public void writeList(BaseModel r, List value)
	{
		((CategoryListResponse)r).categories = value;
	}
}
