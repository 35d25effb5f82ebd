/*
 * List accessor for UserListResponse.users, registered under "users" with User as the element
 * class.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class UserListAccessor extends ListConverter{

	UserListAccessor(Class cls) {
		super(cls);
	}

	@Override
	public List readList(BaseModel model) {
		return ((UserListResponse) model).users;
	}

	/**
	 * Keeps the list reference, which getUsers then returns.
	 */
	@Override
	public void writeList(BaseModel model, List list) {
		((UserListResponse) model).users = list;
	}
}
