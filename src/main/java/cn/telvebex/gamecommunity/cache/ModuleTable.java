/*
 * Binds the Module table to the shared helpers, sorting by _ID by default.
 */
package cn.telvebex.gamecommunity.cache;

public class ModuleTable extends TableSchema {

	final DatabaseTables factory;

	public ModuleTable(DatabaseTables factory) {
		super("Module", "_ID");
		this.factory = factory;
	}

}
