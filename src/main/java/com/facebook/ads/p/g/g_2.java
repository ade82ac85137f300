package com.facebook.ads.p.g;

import android.database.sqlite.SQLiteDatabase;

public abstract class g_2 {

    public final d_2 a;

    public g_2(d_2 helper) {
        this.a = helper;
    }

    public static String a(String fromTable, b_2[] columns){
        StringBuilder builder = new StringBuilder("SELECT ");
        // Joins column names with ", " and no trailing separator; an empty array throws
        // ArrayIndexOutOfBoundsException at the last-element append.
        for (int i=0; i<columns.length - 1; i++){
            builder.append(columns[i].b);
            builder.append(", ");
        }
        builder.append(columns[columns.length - 1].b);
        builder.append( " FROM ");
        builder.append(fromTable);
        return builder.toString();
    }

    public abstract String a();
    public abstract b_2[] b();

    public void c() {
    }

    public SQLiteDatabase d() {
        return a.a();
    }

    public void a(SQLiteDatabase database) {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(a());
        builder.append(" (");
        final b_2[] columns = b();
        String template = null;
        // With zero columns template stays null and the statement becomes "CREATE TABLE name
        // (null)", which SQLite rejects.
        if (columns.length >= 1) {
            template = "";
            for (int i = 0; i < columns.length - 1; i++) {
                template += columns[i].a() + ", ";
            }
            template += columns[columns.length - 1].a();
        }
        builder.append(template);
        builder.append(")");
        database.execSQL(builder.toString());
    }

    public void b(SQLiteDatabase database) {
        StringBuilder builder = new StringBuilder();
        // IF EXISTS lets this run on a database where the table was never created.
        builder.append("DROP TABLE IF EXISTS ");
        builder.append(a());
        database.execSQL(builder.toString());
    }
}
