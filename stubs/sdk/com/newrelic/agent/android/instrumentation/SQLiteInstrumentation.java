// Plain stand-in for the hosted NewRelic agent's SQLite wrapper: calls the database directly.
package com.newrelic.agent.android.instrumentation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SQLiteInstrumentation {
    private SQLiteInstrumentation() {}

    public static void execSQL(SQLiteDatabase db, String sql) { db.execSQL(sql); }

    public static void execSQL(SQLiteDatabase db, String sql, Object[] bindArgs) { db.execSQL(sql, bindArgs); }

    public static Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }
}
