/*
 * List response of SynInstallData items; createDescriptor names it "synInstallListResponse" and
 * binds "synInstallList" to SynInstallListAccessor, which reads and writes the synInstallList
 * field.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.SynInstallData;

import java.util.List;

public class SynInstallListResponse extends ListResponse {
	List synInstallList;

	public static EntityDescriptor createDescriptor() {
		EntityDescriptor descriptor = new SynInstallListResponseDescriptor(SynInstallListResponse.class, "synInstallListResponse");
		descriptor.getFields().put("synInstallList", new SynInstallListAccessor(SynInstallData.class));
		return descriptor;
	}

	/**
	 * Null until the accessor writes a list.
	 */
	public List getSynInstallList() {
		return synInstallList;
	}
}
