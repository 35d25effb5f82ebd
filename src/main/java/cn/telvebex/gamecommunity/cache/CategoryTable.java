/*
 * Binds the Category table to the shared helpers, sorting by _id by default.
 */
package cn.telvebex.gamecommunity.cache;

public class CategoryTable extends TableSchema {

    final DatabaseTables factory;

    public CategoryTable(DatabaseTables factory) {
        super("Category", "_id");
        this.factory = factory;
    }

}
