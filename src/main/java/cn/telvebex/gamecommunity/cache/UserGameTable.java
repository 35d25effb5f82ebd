/*
 * Binds the UserGame table to the shared helpers, sorting by _id by default.
 */
package cn.telvebex.gamecommunity.cache;

public class UserGameTable extends TableSchema {

    final DatabaseTables factory;

    public UserGameTable(DatabaseTables factory) {
        super("UserGame", "_id");
        this.factory = factory;
    }

}
