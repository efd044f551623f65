package com.alsabex.selfcare.data.model.notification;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.e_2;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import notification.model.NotificationDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import z1.r_2;

@Instrumented
public final class NotificationDatabase_Impl extends NotificationDatabase {

    public volatile NotificationDao daoInstance;

    @Override
    public r_2 c() {
        // No shadow tables or views, so only the notifications table is tracked for invalidation.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new r_2(this, _shadowTablesMap, _viewTables, "notifications");
    }

    @Override
    public d2.b_2 d(androidx.room.a_2 configuration) {
        // Schema version 5; the two hashes must match the stored identity hash or the open is
        // rejected.
        e_2 _openCallback =
            new e_2(configuration, new e_2.a_2(5) {

                    @Override
                    public void a(d2.a_2 _db) {
                        // The instrumented path is taken only when the handle is a plain
                        // SQLiteDatabase; both branches run the same SQL.
                        if (!((Object) _db instanceof SQLiteDatabase)) {
                            // The id column is the primary key, so inserts with a duplicate id
                            // collide with an existing row.
                            _db.t("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `title` TEXT, `date` TEXT, `type` TEXT, `read` INTEGER NOT NULL, `text` TEXT, `image_preview` TEXT, `image_url` TEXT, `link` TEXT, PRIMARY KEY(`id`))");
                        } else {
                            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `title` TEXT, `date` TEXT, `type` TEXT, `read` INTEGER NOT NULL, `text` TEXT, `image_preview` TEXT, `image_url` TEXT, `link` TEXT, PRIMARY KEY(`id`))");
                        }
                        if (!((Object) _db instanceof SQLiteDatabase)) {
                            _db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        } else {
                            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        }
                        if (!((Object) _db instanceof SQLiteDatabase)) {
                            // Row 42 holds the schema identity hash; it must equal the first hash
                            // passed to the open callback.
                            _db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c7944099048075ef8cfc3f73648c84c')");
                        } else {
                            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c7944099048075ef8cfc3f73648c84c')");
                        }
                    }

                    @Override
                    public void b(d2.a_2 _db) {
                        if (!((Object) _db instanceof SQLiteDatabase)) {
                            _db.t("DROP TABLE IF EXISTS `notifications`");
                        } else {
                            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `notifications`");
                        }
                        List<RoomDatabase.b_2> _callbacks = NotificationDatabase_Impl.this.g;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++)
                            {
                                // Each registered callback is only null-checked here; none is
                                // invoked.
                                Objects.requireNonNull(_callbacks.get(_i));
                            }
                        }
                    }

                    @Override
                    public void c(d2.a_2 _db) {
                        List<RoomDatabase.b_2> _callbacks = NotificationDatabase_Impl.this.g;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++)
                            {
                                Objects.requireNonNull(_callbacks.get(_i));
                            }
                        }
                    }

                    @Override
                    public void d(d2.a_2 _db) {
                        // The handle is stored before k runs so that later work on this database
                        // sees the open connection.
                        NotificationDatabase_Impl.this.a = _db;
                        NotificationDatabase_Impl.this.k(_db);
                        List<RoomDatabase.b_2> _callbacks = NotificationDatabase_Impl.this.g;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++)
                            {
                                Objects.requireNonNull(_callbacks.get(_i));
                            }
                        }
                    }

                    @Override
                    public void e(d2.a_2 _db) {
                    }

                    @Override
                    public void f(d2.a_2 _db) {
                        // Runs before migration, while the schema may still be the old one.
                        b2.c_2.a(_db);
                    }

                    @Override
                    public e_2.b_2 g(d2.a_2 _db) {
                        final HashMap<String, b2.e_2.a_2> _columnsNotifications = new HashMap<String, b2.e_2.a_2>(9);
                        // Only id has primary key position 1; read is the only other NOT NULL
                        // column.
                        _columnsNotifications.put("id", new b2.e_2.a_2("id", "TEXT", true, 1, null, 1));
                        _columnsNotifications.put("title", new b2.e_2.a_2("title", "TEXT", false, 0, null, 1));
                        _columnsNotifications.put("date", new b2.e_2.a_2("date", "TEXT", false, 0, null, 1));
                        _columnsNotifications.put("type", new b2.e_2.a_2("type", "TEXT", false, 0, null, 1));
                        _columnsNotifications.put("read", new b2.e_2.a_2("read", "INTEGER", true, 0, null, 1));
                        _columnsNotifications.put("text", new b2.e_2.a_2("text", "TEXT", false, 0, null, 1));
                        _columnsNotifications.put("image_preview", new b2.e_2.a_2("image_preview", "TEXT", false, 0, null, 1));
                        _columnsNotifications.put("image_url", new b2.e_2.a_2("image_url", "TEXT", false, 0, null, 1));
                        _columnsNotifications.put("link", new b2.e_2.a_2("link", "TEXT", false, 0, null, 1));
                        final HashSet<b2.e_2.b_2> _foreignKeysNotifications = new HashSet<b2.e_2.b_2>(0);
                        final HashSet<b2.e_2.d_2> _indicesNotifications = new HashSet<b2.e_2.d_2>(0);
                        final b2.e_2 _infoNotifications = new b2.e_2("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
                        final b2.e_2 _existingNotifications = b2.e_2.a(_db, "notifications");
                        if (!_infoNotifications.equals(_existingNotifications)) {
                            // The message names the expected and found schemas so a mismatch can
                            // be diagnosed.
                            return new e_2.b_2(false, "notifications(com.alsabex.selfcare.data.model.notification.NotificationModel2).\n"
                                + " Expected:\n" + _infoNotifications + "\n"
                                + " Found:\n" + _existingNotifications);
                        }
                        return new e_2.b_2(true, null);
                    }
                }, "8c7944099048075ef8cfc3f73648c84c", "ac9cc1fc37cc795950a22dedb653e71a");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context is rejected before the helper is built; a null name is passed through.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new e2.b_2(_context, _name, _openCallback, false);
    }

    @Override
    public List<a2.b_2> e(Map<Class<? extends a2.a_2>, a2.a_2> map) {
        // No auto-migrations are defined.
        return Arrays.asList(new a2.b_2[0]);
    }

    @Override
    public Set<Class<? extends a2.a_2>> f() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters registered here.
        _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public NotificationDao notificationDao() {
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
