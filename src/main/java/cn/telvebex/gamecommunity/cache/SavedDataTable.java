/*
 * Binds the SavedData table to the shared helpers, sorting by _id by default.
 */
package cn.telvebex.gamecommunity.cache;

public class SavedDataTable extends TableSchema {

	final DatabaseTables factory;

	public SavedDataTable(DatabaseTables factory) {
		super("SavedData", "_id");
		this.factory = factory;
	}

}
