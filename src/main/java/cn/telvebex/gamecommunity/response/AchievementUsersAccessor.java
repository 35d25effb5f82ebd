/*
 * List accessor for the users field of AchievementUsersResponse, registered under "users" with
 * User as the element class.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class AchievementUsersAccessor extends ListConverter{

	AchievementUsersAccessor(Class cls) {
		super(cls);
	}

	@Override
	public List readList(BaseModel model) {
		// Returns the stored list reference, or null if none was written.
		return ((AchievementUsersResponse) model).users;
	}

	@Override
	public void writeList(BaseModel model, List list) {
		((AchievementUsersResponse) model).users = list;
	}
}
