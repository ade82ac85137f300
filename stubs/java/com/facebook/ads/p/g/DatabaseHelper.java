// Plain stand-in for an Audience Network SDK internal.
package com.facebook.ads.p.g;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseHelper {
    public SQLiteDatabase a() {
        return null;
    }

    public Cursor a(int limit) {
        return null;
    }

    public Cursor d() {
        return null;
    }

    public Cursor e() {
        return null;
    }

    public Cursor f() {
        return null;
    }

    public void a(String eventId) {
    }
}
