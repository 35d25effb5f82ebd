/*
 * Binds the Game table to the shared helpers, sorting by _id by default.
 */
package cn.telvebex.gamecommunity.cache;

public class GameTable extends TableSchema {

    final DatabaseTables factory;

    public GameTable(DatabaseTables factory) {
        super("Game", "_id");
        this.factory = factory;
    }

}
