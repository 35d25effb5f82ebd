/*
 * List response of reminders; createDescriptor names it "remindListResponse" and binds
 * "remindList" to RemindListResponseAccessor with Remind as the element class.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.Remind;

import java.util.List;

public class RemindListResponse extends ListResponse {
	List remindList;

	public static EntityDescriptor createDescriptor() {
		EntityDescriptor descriptor = new RemindListResponseDescriptor(RemindListResponse.class, "remindListResponse");
		descriptor.getFields().put("remindList", new RemindListResponseAccessor(Remind.class));
		return descriptor;
	}

	/**
	 * Returns the list the accessor stored, or null.
	 */
	public List getRemindList() {
		return remindList;
	}
}
