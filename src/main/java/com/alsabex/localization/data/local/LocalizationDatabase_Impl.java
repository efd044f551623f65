/*
 * Builds the Room database that holds localization strings. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the language table with a unique index on key and checks
 * that table's layout when opened. It then hands the delegate to the configured SQLite helper
 * factory. The schema is version 2, with LanguageTableMigration returned as the one extra
 * migration. Access goes through a lazily built LanguageDaoImpl, and the invalidation tracker
 * watches only the language table.
 */
package com.alsabex.localization.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.language.DataSource2;
import app.data.language.LanguageDaoImpl;
import app.db.migration.LanguageTableMigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@Instrumented
public final class LocalizationDatabase_Impl extends LocalizationDatabase {
    /**
     * The field is volatile so the unlocked fast path in localizationDao sees a fully built
     * instance. It stays null until the DAO is first requested.
     */
    public volatile DataSource2 languageDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(2) declares schema version 2. The first hash passed after the delegate is the
        // same one createAllTables writes into room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Framework databases run their SQL through New Relic's instrumented execSQL
                boolean isSqliteDatabase = (Object) db instanceof SQLiteDatabase;
                // The same instanceof result picks the execution path for all four statements. The
                // table must be created before the index that refers to it.
                if (!isSqliteDatabase) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `language` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `value` TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `language` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `value` TEXT)");
                }
                if (!isSqliteDatabase) {
                    // The unique index allows at most one row per key value.
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_language_key` ON `language` (`key`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_language_key` ON `language` (`key`)");
                }
                if (!isSqliteDatabase) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if (!isSqliteDatabase) {
                    // INSERT OR REPLACE lets creation run again without a primary-key conflict on
                    // row 42.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fad27db7c896f98d05437a122f3b1ad')");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fad27db7c896f98d05437a122f3b1ad')");
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                if (!((Object) db instanceof SQLiteDatabase)) {
                    db.execSQL("DROP TABLE IF EXISTS `language`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `language`");
                }
                // After dropping language, each registered callback is checked for null, so a null
                // entry throws NullPointerException.
                List<RoomDatabase.Callback> list = LocalizationDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(LocalizationDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = LocalizationDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(LocalizationDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before internalInitInvalidationTracker, so the tracker is
                // initialised on this same open handle.
                LocalizationDatabase_Impl.this.mDatabase = db;
                LocalizationDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = LocalizationDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(LocalizationDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before migrations, clearing any FTS sync triggers from the database first.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(3);
                // Column arguments are name, SQL type, notNull, primary-key position (1 for _id, 0
                // otherwise), default value and creation source. value is the only nullable
                // column.
                hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                hashMap.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                hashMap.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                // The empty set means no foreign keys, and the second set holds the single index.
                // TableInfo.equals compares columns, keys and indices. Adding a column or index to
                // the table without updating this description makes validation fail.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_language_key", true, Arrays.asList("key"), Arrays.asList("ASC")));
                TableInfo expected = new TableInfo("language", hashMap, hashSet, hashSet2);
                TableInfo found = TableInfo.read(db, "language");
                // A mismatch returns an invalid result whose message lists the expected and found
                // layouts. Room then refuses the database.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "language(com.alsabex.localization.data.local.entities.LanguageEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6fad27db7c896f98d05437a122f3b1ad", "8f24749380b771cdd7eec7837a89b48c");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context is rejected before the factory is called.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // The supplied spec map is not read. getRequiredAutoMigrationSpecs is empty, so no spec is
        // needed.
        return Arrays.asList(new Migration[]{new LanguageTableMigration()});
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Records that DataSource2 requires no type converters.
        hashMap.put(DataSource2.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.alsabex.localization.data.local.LocalizationDatabase
    public DataSource2 localizationDao() {
        DataSource2 dataSource2;
        // Double-checked locking: once the DAO exists, the first read skips the lock. The second
        // check inside synchronized stops two threads from each building a LanguageDaoImpl.
        if (this.languageDao != null) {
            return this.languageDao;
        }
        synchronized (this) {
            if (this.languageDao == null) {
                this.languageDao = new LanguageDaoImpl(this);
            }
            dataSource2 = this.languageDao;
        }
        return dataSource2;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, and language is the only observed table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "language");
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table and its index. getWritableDatabase opens the
        // database if it is not already open.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `language`");
    }
}
