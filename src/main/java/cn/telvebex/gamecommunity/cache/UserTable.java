/*
 * Binds the User table to the shared helpers, sorting by _id by default.
 */
package cn.telvebex.gamecommunity.cache;

public class UserTable extends TableSchema {

	final DatabaseTables factory;

	public UserTable(DatabaseTables factory) {
		super("User", "_id");
		this.factory = factory;
	}

}
