/*
 * List accessor that reads and writes the achievements field of an AchievementListResponse model.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class ListPayloadAccessor extends ListConverter{

	ListPayloadAccessor(Class cls) {
		super(cls);
	}

	@Override
	public List readList(BaseModel model) {
		return ((AchievementListResponse) model).achievements;
	}

	/**
	 * Stores the list reference itself, so the model and the caller share one list.
	 */
	@Override
	public void writeList(BaseModel model, List list) {
		((AchievementListResponse) model).achievements = list;
	}
	
}
