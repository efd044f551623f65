/*
 * Room migrations for the notifications table, covering steps 3→4 and 4→5. Each step rebuilds the
 * table instead of altering it in place: it creates tmp with the new schema, copies rows across,
 * drops notifications, and renames tmp to notifications. Every statement goes through
 * SQLiteInstrumentation.execSQL when the database is a platform SQLiteDatabase, and through the
 * SupportSQLiteDatabase's own execSQL otherwise. The order matters, because the copy must finish
 * before the drop, and the rename needs the old name freed.
 */
package database

import android.database.sqlite.SQLiteDatabase
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import logging.Logger2 as AppLogger
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object DatabaseMigrations {

    /**
     * Room chains these per-version steps, so a version-3 database runs 3→4 and then 4→5.
     */
    @JvmField
    val MIGRATIONS = arrayOf(

            object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    AppLogger.logger.log("Migrating SQLite from $startVersion -> $endVersion")
                    // The new id column is a non-null primary key, so a null or duplicate
                    // notification_id makes the copy fail. read cannot be null and defaults to 0.
                    val createTable = "CREATE TABLE tmp(id TEXT PRIMARY KEY NOT NULL,title TEXT,text TEXT,image_preview TEXT,link TEXT,type TEXT,date TEXT,anchor TEXT,image_url TEXT,read INTEGER NOT NULL DEFAULT 0)"
                    if (database is SQLiteDatabase) SQLiteInstrumentation.execSQL(database, createTable) else database.execSQL(createTable)
                    // Two columns are renamed in the copy: notification_id becomes id, and
                    // image_preview_url becomes image_preview.
                    val insert =  "INSERT INTO tmp(id, title, text, image_preview, link, type, date, anchor, image_url, read) SELECT notification_id, title, text, image_preview_url, link, type, date, anchor, image_url, read FROM notifications"
                    if (database is SQLiteDatabase) SQLiteInstrumentation.execSQL(database, insert) else database.execSQL(insert)
                    val drop_table = "DROP TABLE notifications"
                    if (database is SQLiteDatabase) SQLiteInstrumentation.execSQL(database, drop_table) else database.execSQL(drop_table)
                    // This works only because the drop above has already released the name
                    // notifications.
                    val alter_table = "ALTER TABLE tmp RENAME TO notifications"
                    if (database is SQLiteDatabase) SQLiteInstrumentation.execSQL(database, alter_table) else database.execSQL(alter_table)
                }
            },

            object : Migration(4, 5) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    AppLogger.logger.log("Migrating SQLite from $startVersion -> $endVersion")
                    // This schema is the version-4 one without the anchor column.
                    val createTable1 = "CREATE TABLE tmp(id TEXT PRIMARY KEY NOT NULL,title TEXT,text TEXT,image_preview TEXT,link TEXT,type TEXT,date TEXT,image_url TEXT,read INTEGER NOT NULL DEFAULT 0)"
                    if (database is SQLiteDatabase) SQLiteInstrumentation.execSQL(database, createTable1) else database.execSQL(createTable1)
                    // The column names already match, so the copy only leaves anchor behind, and
                    // its values are lost.
                    val insert1 = "INSERT INTO tmp(id, title, text, image_preview, link, type, date, image_url, read) SELECT id, title, text, image_preview, link, type, date, image_url, read FROM notifications"
                    if (database is SQLiteDatabase) SQLiteInstrumentation.execSQL(database, insert1) else database.execSQL(insert1)
                    val drop_table1 = "DROP TABLE notifications"
                    if (database is SQLiteDatabase) SQLiteInstrumentation.execSQL(database, drop_table1) else database.execSQL(drop_table1)
                    val alter_table1 = "ALTER TABLE tmp RENAME TO notifications"
                    if (database is SQLiteDatabase) SQLiteInstrumentation.execSQL(database, alter_table1) else database.execSQL(alter_table1)
                }
            })
}
