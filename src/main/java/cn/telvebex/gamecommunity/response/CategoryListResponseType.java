/*
 * A descriptor whose newRecord returns a new CategoryListResponse for the accessors registered by
 * createCategoryListType to fill.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.FieldDescriptor;
import cn.telvebex.gamecommunity.api2.BaseModel;

class CategoryListResponseType extends FieldDescriptor
{
	CategoryListResponseType(Class cls, String root)
	{
		super(cls, root);
	}

	@Override
	public BaseModel newRecord()
	{
		return new CategoryListResponse();
	}
}
