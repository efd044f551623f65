package com.alsabex.localization.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.e_2;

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

import z1.r_2;

@Instrumented
public final class LocalizationDatabase_Impl extends LocalizationDatabase {
    public volatile DataSource2 languageDao;

    @Override // androidx.room.RoomDatabase
    public d2.b_2 d(androidx.room.a_2 configuration) {
        // The open helper's version is 2 and must match the migrations from method e, or opening
        // an older file fails.
        e_2 openHelper = new e_2(configuration, new e_2.a_2(2) {

            @Override // androidx.room.e_2.a_2
            public void a(d2.a_2 db) {
                // Framework databases run their SQL through New Relic's instrumented execSQL
                boolean isSqliteDatabase = (Object) db instanceof SQLiteDatabase;
                if (!isSqliteDatabase) {
                    db.t("CREATE TABLE IF NOT EXISTS `language` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `value` TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `language` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `value` TEXT)");
                }
                if (!isSqliteDatabase) {
                    // Unique index on key: at most one row per key, so inserting a duplicate key
                    // fails unless the DAO replaces it.
                    db.t("CREATE UNIQUE INDEX IF NOT EXISTS `index_language_key` ON `language` (`key`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_language_key` ON `language` (`key`)");
                }
                if (!isSqliteDatabase) {
                    db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if (!isSqliteDatabase) {
                    // Row 42 stores the schema identity hash; it must equal the first hash passed
                    // to the helper or validation on open fails.
                    db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fad27db7c896f98d05437a122f3b1ad')");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fad27db7c896f98d05437a122f3b1ad')");
                }
            }

            @Override // androidx.room.e_2.a_2
            public void b(d2.a_2 db) {
                if (!((Object) db instanceof SQLiteDatabase)) {
                    // Drops the only entity table; anything stored in language is lost.
                    db.t("DROP TABLE IF EXISTS `language`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `language`");
                }
                // Callback lists may be absent, so null is checked before looping.
                List<RoomDatabase.b_2> list = LocalizationDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(LocalizationDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override // androidx.room.e_2.a_2
            public void c(d2.a_2 db) {
                List<RoomDatabase.b_2> list = LocalizationDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(LocalizationDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override // androidx.room.e_2.a_2
            public void d(d2.a_2 db) {
                // The database is assigned before k runs so later work sees the open connection.
                LocalizationDatabase_Impl.this.a = db;
                LocalizationDatabase_Impl.this.k(db);
                List<RoomDatabase.b_2> list = LocalizationDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(LocalizationDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override // androidx.room.e_2.a_2
            public void e(d2.a_2 db) {
            }

            @Override // androidx.room.e_2.a_2
            public void f(d2.a_2 db) {
                // Runs before migrations on an existing file.
                b2.c_2.a(db);
            }

            @Override // androidx.room.e_2.a_2
            public e_2.b_2 g(d2.a_2 db) {
                // Expected schema for validation; these column definitions must stay in step with
                // the CREATE TABLE above.
                HashMap hashMap = new HashMap(3);
                hashMap.put("_id", new b2.e_2.a_2("_id", "INTEGER", true, 1, null, 1));
                hashMap.put("key", new b2.e_2.a_2("key", "TEXT", true, 0, null, 1));
                hashMap.put("value", new b2.e_2.a_2("value", "TEXT", false, 0, null, 1));
                // No foreign keys are expected, so this set stays empty.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new b2.e_2.d_2("index_language_key", true, Arrays.asList("key"), Arrays.asList("ASC")));
                b2.e_2 expected = new b2.e_2("language", hashMap, hashSet, hashSet2);
                b2.e_2 found = b2.e_2.a(db, "language");
                // Any mismatch returns a failure carrying both schemas as text, so the difference
                // shows in the error.
                if (!expected.equals(found)) {
                    return new e_2.b_2(false, "language(com.alsabex.localization.data.local.entities.LanguageEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new e_2.b_2(true, null);
            }
        }, "6fad27db7c896f98d05437a122f3b1ad", "8f24749380b771cdd7eec7837a89b48c");
        Context context = configuration.b;
        String name = configuration.c;
        if (context != null) {
            // Room cannot build the helper without a context; a null one throws below.
            return new e2.b_2(context, name, openHelper, false);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // androidx.room.RoomDatabase
    public List<a2.b_2> e(Map<Class<? extends a2.a_2>, a2.a_2> map) {
        // Every open registers LanguageTableMigration; the map argument is not used.
        return Arrays.asList(new a2.b_2[]{new LanguageTableMigration()});
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends a2.a_2>> f() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> g() {
        HashMap hashMap = new HashMap();
        hashMap.put(DataSource2.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.alsabex.localization.data.local.LocalizationDatabase
    public DataSource2 localizationDao() {
        DataSource2 dataSource2;
        // Double-checked lazy creation: the volatile field lets the fast path skip the lock, and
        // the second check inside it keeps two threads from each building a DAO.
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

    @Override // androidx.room.RoomDatabase
    public r_2 c() {
        // Only the language table is tracked for invalidation, with no views or shadow tables.
        return new r_2(this, new HashMap(0), new HashMap(0), "language");
    }
}
