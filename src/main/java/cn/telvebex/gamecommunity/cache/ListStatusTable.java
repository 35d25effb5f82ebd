/*
 * Binds the ListStatus table to the shared helpers, sorting by _id by default.
 */
package cn.telvebex.gamecommunity.cache;

public class ListStatusTable extends TableSchema {

    final DatabaseTables factory;

    public ListStatusTable(DatabaseTables factory) {
        super("ListStatus", "_id");
        this.factory = factory;
    }

}
