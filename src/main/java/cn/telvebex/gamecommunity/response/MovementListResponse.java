/*
 * List response of movements; createDescriptor builds the "movementListResponse" descriptor and
 * binds the "movements" key to MovementListAccessor with Movement elements.
 */
package cn.telvebex.gamecommunity.response;

import cn.telvebex.gamecommunity.api2.EntityDescriptor;
import cn.telvebex.gamecommunity.api2.Movement;

import java.util.List;

public class MovementListResponse extends ListResponse {
	List movements;

	public static EntityDescriptor createDescriptor() {
		EntityDescriptor descriptor = new MovementListResponseDescriptor(MovementListResponse.class, "movementListResponse");
		descriptor.getFields().put("movements", new MovementListAccessor(Movement.class));
		return descriptor;
	}

	/**
	 * Null until the accessor writes a list.
	 */
	public List getMovements() {
		return movements;
	}
}
