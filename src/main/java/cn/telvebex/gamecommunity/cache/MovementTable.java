/*
 * Binds the Movement table to the shared helpers, sorting by _id by default.
 */
package cn.telvebex.gamecommunity.cache;

public class MovementTable extends TableSchema {
	
	final DatabaseTables factory;

	public MovementTable(DatabaseTables factory) {
		super("Movement", "_id");
		this.factory = factory;
	}

}
