/*
 * Binds the Score table to the shared helpers, sorting by _id by default.
 */
package cn.telvebex.gamecommunity.cache;

public class ScoreTable extends TableSchema {

	final DatabaseTables factory;

	public ScoreTable(DatabaseTables factory) {
		super("Score", "_id");
		this.factory = factory;
	}

}
