/*
 * Response holding a list of advertisements; createDescriptor registers the "advertisements" key
 * with AdvertisementsAccessor and AdItem as element class, under the name "advertisementResponse".
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.AdItem;
import cn.telvebex.gamecommunity.api2.EntityDescriptor;

import java.util.List;

public class AdvertisementResponse extends Response {
	List advertisements;

	public static EntityDescriptor createDescriptor() {
		EntityDescriptor descriptor = new AdvertisementResponseDescriptor(AdvertisementResponse.class, "advertisementResponse");
		descriptor.getFields().put("advertisements", new AdvertisementsAccessor(AdItem.class));
		return descriptor;
	}

	/**
	 * Null until the accessor writes the list.
	 */
	public List getAdvertisements() {
		return advertisements;
	}
}
