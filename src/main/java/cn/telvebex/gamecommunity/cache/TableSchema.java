/*
 * Gives each cache table one set of SQLite helpers, driven by a table name, an id column and a
 * default sort clause held in the instance. Writes go through deleteRows, updateRows and
 * insertRow; updateById feeds updateRows an id condition. Each write turns a thrown exception into
 * a logged -1 instead of letting it escape. Reads go through query, which calls queryPage with
 * paging turned off. queryPage builds one SELECT string and binds the selection and paging values
 * as arguments. Every method reads the table name through getTableName, so a later setTableName
 * call redirects all further operations.
 */
package cn.telvebex.gamecommunity.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Log;

public abstract class TableSchema {

    private String tableName = "";
    /**
     * The constructor always sets this to BaseColumns._ID, so only setIdColumn gives it another
     * value.
     */
    private String idColumn = BaseColumns._ID;
    /**
     * The constructor always replaces this default with its own argument.
     */
    private String orderBy = BaseColumns._ID + " desc";

    /**
     * The second parameter is the default ORDER BY clause, not a key column. Subclasses pass
     * "_id", which sorts in ascending order.
     */
    public TableSchema(String tableName, String orderBy) {
        this.setTableName(tableName);
        this.setIdColumn(BaseColumns._ID);
        this.setOrderBy(orderBy);
    }

    public int updateById(SQLiteDatabase db, ContentValues values,
                          String id) {
        // Matches rows by the id bound as an argument. Returns the number of rows changed, or -1
        // when updateRows catches an exception.
        return updateRows(db, getIdColumn() + "=?", new String[]{id}, values);
    }

    public int deleteRows(SQLiteDatabase db, String whereClause,
                          String[] whereArgs) {
        try {
            return db.delete(getTableName(), whereClause, whereArgs);
        } catch (Exception e) {
            Log.e("GameCommunity", e.getMessage());
            return -1;
        }
    }

    public int updateRows(SQLiteDatabase db, String whereClause,
                          String[] whereArgs, ContentValues values) {
        try {
            return db.update(getTableName(), values, whereClause, whereArgs);
        } catch (Exception e) {
            Log.e("GameCommunity", e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    public long insertRow(SQLiteDatabase db, ContentValues values) {
        long result = 0;
        // Null or empty values never reach the database, and the method returns 0 for them.
        // Otherwise db.insert returns the new row id, or -1 on failure.
        if (values != null && values.size() > 0) {
            try {
                result = db.insert(getTableName(), null, values);
            } catch (Exception e) {
                Log.e("GameCommunity", e.getMessage());
                e.printStackTrace();
                result = -1;
            }
        }
        return result;
    }

    public Cursor query(SQLiteDatabase db, String[] columns,
                        String selection, String[] selectionArgs, String orderBy) {
        // A start of -1 turns paging off, so the whole result is returned and size is ignored.
        return queryPage(db, columns, selection, selectionArgs, orderBy, -1, -1);
    }

    public Cursor queryPage(SQLiteDatabase db, String[] columns,
                            String selection, String[] selectionArgs, String orderBy, int start, int size) {
        Cursor cur = null;
        try {
            StringBuilder colStr = new StringBuilder();
            if (columns != null && columns.length != 0) {
                for (int i = 0; i < columns.length; i++) {
                    colStr.append(columns[i] + ",");
                }
                // Drops the trailing comma: for {"name","score"} the builder holds "name,score,"
                // and ends as "name,score".
                if (colStr.length() > 0)
                    colStr.delete(colStr.length() - 1, colStr.length());
                else colStr.append("*");
            } else {
                colStr.append("*");
            }
            if (TextUtils.isEmpty(orderBy)) {
                // An empty argument falls back to the table's default sort clause.
                orderBy = this.getOrderBy();
            }

            String limit = "";
            if (start > -1) {
                if (selectionArgs == null) selectionArgs = new String[0];
                // paging bounds are bound as two extra arguments after the selection args
                String[] newArgs = new String[selectionArgs.length + 2];
                int i;
                for (i = 0; i < selectionArgs.length; i++) {
                    newArgs[i] = selectionArgs[i];
                }
                // The selection args come first because their placeholders sit in the WHERE
                // clause, ahead of the two in LIMIT. Example: args {"5"}, start 20 and size 10
                // give {"5","20","10"}, which skips 20 rows and returns up to 10.
                newArgs[i++] = String.valueOf(start);
                newArgs[i] = String.valueOf(size);
                selectionArgs = newArgs;
                limit = "limit ?,?";
            }
            // Keeps the WHERE keyword valid when no condition is given, so the query matches all
            // rows.
            if (selection == null || TextUtils.isEmpty(selection))
                selection = " 1=1 ";
            cur = db.rawQuery(String.format("SELECT %s FROM %s WHERE %s ORDER BY %s %s", colStr.toString(), this.getTableName(), selection, orderBy, limit), selectionArgs);
        } catch (Exception e) {
            // On any failure the method returns null instead of a cursor, so callers must check
            // the result before using it.
            e.printStackTrace();
        }

        return cur;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getIdColumn() {
        return idColumn;
    }

    public void setIdColumn(String idColumn) {
        this.idColumn = idColumn;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
