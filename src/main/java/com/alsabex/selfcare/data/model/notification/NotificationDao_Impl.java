/*
 * Stores, updates, clears and observes notification rows in the Room-backed `notifications` table.
 * Each write runs synchronously in its own transaction and blocks the calling thread. The writes
 * are a batch insert that skips rows whose id already exists, a bulk mark-as-read and a delete of
 * every row. The read returns an RxJava Flowable that runs the select on the database's query
 * executor once on subscription and again each time the invalidation tracker reports a change to
 * the table. Rows map field by field to NotificationModel2: the type column goes through
 * TypeConverter, and the date is kept as Instant text.
 */
package com.alsabex.selfcare.data.model.notification;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import notification.model.NotificationDao;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;


public final class NotificationDao_Impl implements NotificationDao {

    /**
     * Database whose transactions, query executor and invalidation tracker every method here uses.
     */
    private final RoomDatabase database;

    /**
     * Binds one NotificationModel2 to the nine-placeholder insert and is reused for each item of a
     * batch.
     */
    private final EntityInsertionAdapter<NotificationModel2> insertionAdapter;

    private final NotificationModel2.InstantConverter instantConverter = new NotificationModel2.InstantConverter();

    private final NotificationModel2.TypeConverter typeConverter = new NotificationModel2.TypeConverter();

    /**
     * Compiled statements are shared: acquire hands one out and release must give it back, so each
     * use pairs them in a finally block.
     */
    private final SharedSQLiteStatement markAllReadQuery;

    private final SharedSQLiteStatement deleteAllQuery;

    public NotificationDao_Impl(final RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<NotificationModel2>(db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row whose id already exists instead of replacing the stored
                // one, so an existing read flag survives a re-insert; that item's returned row id
                // is then -1.
                return "INSERT OR IGNORE INTO `notifications` (`id`,`title`,`date`,`type`,`read`,`text`,`image_preview`,`image_url`,`link`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final NotificationModel2 value) {
                // Placeholders are 1-based and follow the column order in createQuery; null fields
                // bind SQL NULL.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                // The Instant is stored as its ISO-8601 text, which getAllNotifications reads back
                // with Instant.parse.
                final String _tmp = value.date.toString();
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // A missing type is stored as INVALID
                final String _tmp_1 = value.type == null ? NotificationModel2.Type.INVALID.value : value.type.value;
                // The column holds the enum's value string, not its name: DATA_WARNING is stored
                // as data_warning, which parseType maps back on read.
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                // read is stored as INTEGER 1 or 0, and the reader treats any non-zero value as
                // true.
                stmt.bindLong(5, value.read ? 1L : 0L);
                if (value.text == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.text);
                }
                if (value.imagePreview == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.imagePreview);
                }
                if (value.imageUrl == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.imageUrl);
                }
                if (value.link == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.link);
                }
            }
        };
        this.markAllReadQuery = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE notifications SET read = 1 WHERE read = 0";
                return _query;
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM notifications";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list in one transaction, so if any bind or insert throws, none of the
     * batch is kept.
     */
    @Override
    public List<Long> insertAll(final List<NotificationModel2> notifications) {
        // Room's guard against running this blocking call inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Gives one id per input item, in input order; an empty list yields an empty result
            // and commits an empty transaction.
            final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(notifications);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs even on failure; without setTransactionSuccessful the inserts
            // are rolled back.
            this.database.endTransaction();
        }
    }

    /**
     * Sets read = 1 on every unread row and returns how many rows changed: 3 when three of ten
     * rows were unread, 0 when none were.
     */
    @Override
    public int markAllAsRead() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after it ends in the finally block, so the
        // shared statement goes back even when the update throws.
        final SupportSQLiteStatement _stmt = this.markAllReadQuery.acquire();
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.markAllReadQuery.release(_stmt);
        }
    }

    /**
     * Removes every notification row and returns the number removed; the table itself stays.
     */
    @Override
    public int deleteAll() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(_stmt);
        }
    }

    /**
     * Emits at most 200 notifications, latest date first, and re-emits the full list after each
     * committed change to the table.
     */
    @Override
    public Flowable<List<NotificationModel2>> getAllNotifications() {
        // Orders by datetime(date) descending so the latest rows come first; older rows beyond 200
        // stay stored but are never emitted.
        final String _sql = "SELECT * FROM notifications ORDER BY datetime(date) DESC LIMIT 200";
        // Takes no bind arguments; the query object goes back to Room's pool only in the
        // callable's finalize, so it lives as long as the callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final RoomDatabase _database = this.database;
        final String[] _tableNames = new String[] { "notifications" };
        final Callable<List<NotificationModel2>> _callable = new Callable<List<NotificationModel2>>() {
            @Override
            public List<NotificationModel2> call() throws Exception {
                // Runs on the query executor; each tick re-runs the full query and builds a fresh
                // list.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, so table column order
                    // does not matter; a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfImagePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "image_preview");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    // Presized to the row count, which the LIMIT caps at 200.
                    final List<NotificationModel2> _result = new ArrayList<NotificationModel2>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final NotificationModel2 _item = new NotificationModel2();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.id = null;
                        } else {
                            _item.id = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDate);
                        }
                        // Parses the date text back into the Instant that bind wrote.
                        _item.date = Instant.parse(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfType);
                        }
                        // Unknown type strings become INVALID through parseType's default branch.
                        _item.type = typeConverter.parseType(_tmp_1);
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRead);
                        _item.read = _tmp_2 != 0;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _item.text = null;
                        } else {
                            _item.text = _cursor.getString(_cursorIndexOfText);
                        }
                        if (_cursor.isNull(_cursorIndexOfImagePreview)) {
                            _item.imagePreview = null;
                        } else {
                            _item.imagePreview = _cursor.getString(_cursorIndexOfImagePreview);
                        }
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _item.imageUrl = null;
                        } else {
                            _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _item.link = null;
                        } else {
                            _item.link = _cursor.getString(_cursorIndexOfLink);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        };
        // Marker pushed as a "table changed" tick; its value is never read, and only its arrival
        // triggers a query.
        final Object _nothing = new Object();
        // Subscribing, unsubscribing and querying all move onto Room's query executor, keeping
        // disk reads off the caller's thread.
        final Scheduler _scheduler = Schedulers.from(_database.getQueryExecutor());
        // The callable returns a list, possibly empty, so each tick yields exactly one emitted
        // list unless the query throws.
        final Maybe<List<NotificationModel2>> _maybe = Maybe.fromCallable(_callable);
        // Emits the query result again whenever the notifications table changes
        final Flowable<Object> _source = Flowable.create(emitter -> {
            final InvalidationTracker.Observer _observer = new InvalidationTracker.Observer(_tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    // Checked so no tick is pushed after the subscriber has cancelled.
                    if (!emitter.isCancelled()) {
                        emitter.onNext(_nothing);
                    }
                }
            };
            if (!emitter.isCancelled()) {
                // The observer is registered only while subscribed; the disposable removes it on
                // cancellation so the tracker stops holding it.
                _database.getInvalidationTracker().addObserver(_observer);
                emitter.setDisposable(Disposables.fromAction(() -> _database.getInvalidationTracker().removeObserver(_observer)));
            }
            if (!emitter.isCancelled()) {
                // Initial tick so the first list is emitted on subscription without waiting for a
                // change.
                emitter.onNext(_nothing);
            }
        }, BackpressureStrategy.LATEST);
        // LATEST keeps only the newest pending tick when the consumer is slow, so a burst of
        // changes collapses into one re-query; flatMapMaybe turns each tick into one query run.
        return _source.subscribeOn(_scheduler).unsubscribeOn(_scheduler).observeOn(_scheduler).flatMapMaybe(o -> _maybe);
    }
}
