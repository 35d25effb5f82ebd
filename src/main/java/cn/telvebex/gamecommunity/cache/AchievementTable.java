/*
 * Binds the Achievement table to the shared helpers, sorting by _id by default.
 */
package cn.telvebex.gamecommunity.cache;

public class AchievementTable extends TableSchema {

    final DatabaseTables factory;

    public AchievementTable(DatabaseTables factory) {
        super("Achievement", "_id");
        this.factory = factory;
    }

}
