/*
 * List accessor bound to AdvertisementResponse.advertisements; both methods cast the model and
 * throw ClassCastException for any other model type.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.BaseModel;
import cn.telvebex.gamecommunity.converter.ListConverter;

import java.util.List;

class AdvertisementsAccessor extends ListConverter {

	AdvertisementsAccessor(Class cls) {
		super(cls);
	}

	@Override
	public List readList(BaseModel model) {
		return ((AdvertisementResponse) model).advertisements;
	}

	@Override
	public void writeList(BaseModel model, List list) {
		((AdvertisementResponse) model).advertisements = list;
	}

}
