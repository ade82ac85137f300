/*
 * Base for one SQLite table: subclasses give the table name and columns, and this class turns them
 * into SQL. createTable and dropTable build their statements and run them on the database passed
 * in. getDatabase gets a database through the helper instead.
 */
package com.facebook.ads.p.g;

import android.database.sqlite.SQLiteDatabase;

public abstract class DatabaseTable {

    public final DatabaseHelper helper;

    public DatabaseTable(DatabaseHelper helper) {
        this.helper = helper;
    }

    /**
     * Columns must be non-empty, because the last element is read at index length - 1. For table
     * ads with columns id and name, this yields "SELECT id, name FROM ads".
     */
    public static String buildSelect(String fromTable, DatabaseColumn[] columns){
        StringBuilder builder = new StringBuilder("SELECT ");
        for (int i=0; i<columns.length - 1; i++){
            builder.append(columns[i].name);
            builder.append(", ");
        }
        builder.append(columns[columns.length - 1].name);
        builder.append( " FROM ");
        builder.append(fromTable);
        return builder.toString();
    }

    public abstract String getTableName();
    public abstract DatabaseColumn[] getColumns();

    public void c() {
    }

    public SQLiteDatabase getDatabase() {
        return helper.a();
    }

    public void createTable(SQLiteDatabase database) {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(getTableName());
        builder.append(" (");
        final DatabaseColumn[] columns = getColumns();
        String template = null;
        if (columns.length >= 1) {
            template = "";
            // Every column but the last gets a trailing ", ". Two columns whose definitions are
            // "id INTEGER" and "name TEXT" give "id INTEGER, name TEXT".
            for (int i = 0; i < columns.length - 1; i++) {
                template += columns[i].getDefinition() + ", ";
            }
            template += columns[columns.length - 1].getDefinition();
        }
        builder.append(template);
        builder.append(")");
        database.execSQL(builder.toString());
    }

    public void dropTable(SQLiteDatabase database) {
        StringBuilder builder = new StringBuilder();
        // IF EXISTS makes dropping a table that was never created succeed instead of raising an
        // error.
        builder.append("DROP TABLE IF EXISTS ");
        builder.append(getTableName());
        database.execSQL(builder.toString());
    }
}
