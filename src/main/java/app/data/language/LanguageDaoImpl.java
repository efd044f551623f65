/*
 * Implements a Room DAO for a `language` table of `_id`/`key`/`value` rows. The constructor builds
 * one insert adapter and two reusable statements against the given database; the write methods run
 * them inside their own transactions and refuse to run on the main thread. getPriority deletes
 * every row and returns how many went, refresh zeroes the table's AUTOINCREMENT counter, and toIds
 * upserts a batch and returns its row ids. fetchSettings reads all rows lazily into a key-to-value
 * map wrapped in a Maybe.
 */
package app.data.language;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.LanguageKeyEntity;

import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class LanguageDaoImpl implements DataSource2 {
    /**
     * Database that every statement and transaction in this DAO runs against.
     */
    public final RoomDatabase database;
    /**
     * Compiled once per acquire/release cycle and shared, so each caller must release it in a
     * finally block.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    public final EntityInsertionAdapter<LanguageKeyEntity> insertionAdapter;
    public final SharedSQLiteStatement resetSequenceStatement;

    public LanguageDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // Binds entity fields to the three placeholders in column order: id, key, then value.
        this.insertionAdapter = new EntityInsertionAdapter<LanguageKeyEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, LanguageKeyEntity entity) {
                statement.bindLong(1, entity.id);
                String key = entity.key;
                // A null key is stored as SQL NULL rather than skipped, so placeholder 2 is always
                // bound.
                if (key == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, key);
                }
                String value = entity.value;
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value);
                }
            }

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL so SQLite picks a fresh rowid; any other id,
                // say 5, replaces the existing row 5 via OR REPLACE.
                return "INSERT OR REPLACE INTO `language` (`_id`,`key`,`value`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes rows only; the AUTOINCREMENT counter is left as is until refresh runs.
                return "DELETE FROM language";
            }
        };
        this.resetSequenceStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Once the table is empty, a zeroed sequence makes the next generated id 1 again;
                // if no sequence row exists, nothing changes.
                return "UPDATE sqlite_sequence SET seq = 0 WHERE name = 'language'";
            }
        };
    }

    @Override
    public int getPriority() {
        this.database.assertNotMainThread();
        // The statement is acquired before the transaction and released in finally, so a failed
        // delete still returns it for reuse.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the number of rows removed, e.g. 3 on a table holding three rows, 0 when
            // already empty.
            int count = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            // Commits only if setTransactionSuccessful was reached; an exception from the delete
            // rolls it back.
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public void refresh() {
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.resetSequenceStatement.acquire();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The affected-row count is ignored, so callers cannot tell whether a sequence row
            // existed.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.resetSequenceStatement.release(statement);
        }
    }

    @Override
    public List<Long> toIds(List<LanguageKeyEntity> list) {
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // One id per entity, in list order; the whole batch shares one transaction, so a
            // failure part way rolls back every row, and an empty list yields an empty list.
            List<Long> ids = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Maybe<Map<String, String>> fetchSettings() {
        // The query takes no bound arguments, hence the count of 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `key`, value FROM language", 0);
        Callable<Map<String, String>> callable = new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                Cursor cursor = DBUtil.query(LanguageDaoImpl.this.database, query, false, null);
                try {
                    // Throws if the result lacks either column rather than reading a wrong index.
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    // Keeps keys in the order they first appear in the cursor; a null key is
                    // allowed as a map entry.
                    Map<String, String> map = new LinkedHashMap<>();
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        // a null value always replaces an earlier entry for the key
                        if (cursor.isNull(valueIndex)) {
                            map.put(key, null);
                            continue;
                        }
                        String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                        // Among non-null values the first one read wins: rows (a,"x"),(a,"y") give
                        // a→"x", while (b,"z"),(b,null) end with b→null.
                        if (!map.containsKey(key)) {
                            map.put(key, value);
                        }
                    }
                    // The map is never null, so an empty table yields an empty map as a success
                    // rather than an empty Maybe.
                    return map;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is handed back only when the callable is garbage collected,
                // which lets every subscription rerun it.
                query.release();
            }
        };
        // Nothing touches the database until subscription, and the query runs on whichever thread
        // subscribes.
        return new MaybeFromCallable<>(callable);
    }
}
