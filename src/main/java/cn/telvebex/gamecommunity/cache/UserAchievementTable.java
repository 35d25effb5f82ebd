/*
 * Binds the UserAchievement table to the shared helpers, sorting by _id by default.
 */
package cn.telvebex.gamecommunity.cache;

public class UserAchievementTable extends TableSchema {

	final DatabaseTables factory;

	public UserAchievementTable(DatabaseTables factory) {
		super("UserAchievement", "_id");
		this.factory = factory;
	}

}
