/*
 * Room database implementation for the single notifications table. It registers that table with
 * the invalidation tracker and builds the open helper. The helper's delegate creates, drops,
 * validates and opens the schema at version 5. onOpen keeps the opened database and starts change
 * tracking, which the DAO's Flowable depends on for re-emitting. notificationDao lazily creates
 * one shared NotificationDao_Impl, and clearAllTables empties the table in a transaction and then
 * compacts the file.
 */
package com.alsabex.selfcare.data.model.notification;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


import notification.model.NotificationDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;


public final class NotificationDatabase_Impl extends NotificationDatabase {

    /**
     * Volatile so the double-checked creation in notificationDao publishes a fully built DAO to
     * other threads.
     */
    public volatile NotificationDao daoInstance;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty maps: no FTS shadow tables and no views depend on notifications, so only that
        // table name is tracked.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notifications");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper _openCallback =
            new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {

                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        // Matches the DAO's insert: id is a non-null TEXT primary key, read a
                        // non-null INTEGER, and every other column nullable TEXT.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `title` TEXT, `date` TEXT, `type` TEXT, `read` INTEGER NOT NULL, `text` TEXT, `image_preview` TEXT, `image_url` TEXT, `link` TEXT, PRIMARY KEY(`id`))");
                        // room_master_table records an identity hash that RoomOpenHelper checks
                        // against the expected one on open, so a schema change without a version
                        // change is detected.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c7944099048075ef8cfc3f73648c84c')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        // Runs only when the schema is rebuilt, and every stored notification is
                        // lost.
                        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
                        List<RoomDatabase.Callback> _callbacks = NotificationDatabase_Impl.this.mCallbacks;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++)
                            {
                                Objects.requireNonNull(_callbacks.get(_i));
                            }
                        }
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase _db) {
                        List<RoomDatabase.Callback> _callbacks = NotificationDatabase_Impl.this.mCallbacks;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++)
                            {
                                Objects.requireNonNull(_callbacks.get(_i));
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // Stores the opened database for RoomDatabase's own use, then starts
                        // change tracking; without that the DAO's Flowable would emit only its
                        // first list.
                        NotificationDatabase_Impl.this.mDatabase = _db;
                        NotificationDatabase_Impl.this.internalInitInvalidationTracker(_db);
                        List<RoomDatabase.Callback> _callbacks = NotificationDatabase_Impl.this.mCallbacks;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++)
                            {
                                Objects.requireNonNull(_callbacks.get(_i));
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase _db) {
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase _db) {
                        // Removes any leftover FTS sync triggers once a migration finishes.
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(9);
                        // Arguments: name, declared type, not-null, primary-key position (1 only
                        // for id, 0 elsewhere), default value and created-from flag.
                        _columnsNotifications.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                        _columnsNotifications.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                        _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                        _columnsNotifications.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
                        _columnsNotifications.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                        _columnsNotifications.put("image_preview", new TableInfo.Column("image_preview", "TEXT", false, 0, null, 1));
                        _columnsNotifications.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
                        _columnsNotifications.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
                        // Reads the live table's actual layout from the opened database.
                        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
                        if (!_infoNotifications.equals(_existingNotifications)) {
                            return new RoomOpenHelper.ValidationResult(false, "notifications(com.alsabex.selfcare.data.model.notification.NotificationModel2).\n"
                                + " Expected:\n" + _infoNotifications + "\n"
                                + " Found:\n" + _existingNotifications);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "8c7944099048075ef8cfc3f73648c84c", "ac9cc1fc37cc795950a22dedb653e71a");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A null context is rejected before the helper factory is asked to build anything.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The factory from the configuration builds the helper; a null name means SQLite opens an
        // in-memory database.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations and no required specs are declared, so any migration must come from
        // the configuration.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is listed with an empty list, so Room has no required type converters to check
        // for it.
        _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // Rejects the main thread because the delete, checkpoint and VACUUM all block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `notifications`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes the emptied state into the main file before compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open after endTransaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public NotificationDao notificationDao() {
        // Lock-free path once the DAO exists; the second null check under the lock stops two
        // threads from each creating one.
        if (this.daoInstance != null) {
            return this.daoInstance;
        } else {
            synchronized(this) {
                if(this.daoInstance == null) {
                    this.daoInstance = new NotificationDao_Impl(NotificationDatabase_Impl.this);
                }
                return this.daoInstance;
            }
        }
    }
}
