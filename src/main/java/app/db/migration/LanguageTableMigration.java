/*
 * Room migration from schema version 1 to 2 that rebuilds the language table so that key becomes
 * NOT NULL and unique. It creates _new_language, copies every row, drops the old table, renames
 * the copy and indexes key. Each statement goes either straight to the SupportSQLiteDatabase or,
 * when that object is also a raw SQLiteDatabase, through SQLiteInstrumentation.
 */
package app.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

@Instrumented
public class LanguageTableMigration extends Migration {
    public LanguageTableMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportDatabase) {
        // Raw SQLiteDatabase statements are routed through the New Relic instrumentation wrapper
        boolean isSqliteDatabase = (Object) supportDatabase instanceof SQLiteDatabase;
        if (!isSqliteDatabase) {
            supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `_new_language` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `value` TEXT)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportDatabase,
                    "CREATE TABLE IF NOT EXISTS `_new_language` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `value` TEXT)");
        }
        // The copy must run before the drop, and the rename before the index, so the index ends up
        // on the final language table.
        if (!isSqliteDatabase) {
            // Columns are paired by their order in the two lists, and both lists give the same
            // names. A copied row whose key is null breaks the NOT NULL constraint and aborts the
            // migration.
            supportDatabase.execSQL("INSERT INTO `_new_language` (`_id`,`value`,`key`) SELECT `_id`,`value`,`key` FROM `language`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportDatabase,
                    "INSERT INTO `_new_language` (`_id`,`value`,`key`) SELECT `_id`,`value`,`key` FROM `language`");
        }
        if (!isSqliteDatabase) {
            supportDatabase.execSQL("DROP TABLE `language`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportDatabase, "DROP TABLE `language`");
        }
        if (!isSqliteDatabase) {
            supportDatabase.execSQL("ALTER TABLE `_new_language` RENAME TO `language`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportDatabase,
                    "ALTER TABLE `_new_language` RENAME TO `language`");
        }
        if (!isSqliteDatabase) {
            // Duplicate key values carried over from the old table make this unique index fail.
            supportDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_language_key` ON `language` (`key`)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportDatabase,
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_language_key` ON `language` (`key`)");
        }
    }
}
