/*
 * List response of InstallType entries; createDescriptor names it "userInstallListResponse" and
 * binds "installTypeList" to InstallTypeListAccessor.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.InstallType;

import java.util.List;

public class UserInstallListResponse extends ListResponse {
	List installTypeList;

	public static EntityDescriptor createDescriptor() {
		EntityDescriptor descriptor = new UserInstallListResponseDescriptor(UserInstallListResponse.class, "userInstallListResponse");
		descriptor.getFields().put("installTypeList", new InstallTypeListAccessor(InstallType.class));
		return descriptor;
	}

	/**
	 * Returns the list InstallTypeListAccessor stored, or null before any write.
	 */
	public List getInstallTypeList() {
		return installTypeList;
	}
}
