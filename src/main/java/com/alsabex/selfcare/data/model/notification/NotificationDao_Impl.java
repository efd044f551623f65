package com.alsabex.selfcare.data.model.notification;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import b2.b_2;
import b2.c_2;

import notification.model.NotificationDao;

import d2.e_2;

import in.v;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.internal.operators.flowable.FlowableUnsubscribeOn;
import io.reactivex.internal.schedulers.ExecutorScheduler;

import j$.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import z1.a0_2;
import z1.b0_2;
import z1.c0_2;
import z1.e0;
import z1.m_2;
import z1.z;

/**
 * Every write runs inside its own transaction and is committed only when it finishes without
 * throwing.
 */
public final class NotificationDao_Impl implements NotificationDao {

    private final RoomDatabase database;

    private final m_2<NotificationModel2> insertionAdapter;

    private final NotificationModel2.InstantConverter instantConverter = new NotificationModel2.InstantConverter();

    private final NotificationModel2.TypeConverter typeConverter = new NotificationModel2.TypeConverter();

    private final e0 markAllReadQuery;

    private final e0 deleteAllQuery;

    public NotificationDao_Impl(final RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new m_2<NotificationModel2>(db) {
            @Override
            public String c() {
                // INSERT OR IGNORE leaves an existing row with the same id untouched, so a re-sent
                // notification keeps its read flag.
                return "INSERT OR IGNORE INTO `notifications` (`id`,`title`,`date`,`type`,`read`,`text`,`image_preview`,`image_url`,`link`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(final e_2 stmt, final NotificationModel2 value) {
                // A null id is bound as NULL and then fails the NOT NULL constraint, which
                // surfaces as an error, not as an ignored row.
                if (value.id == null) {
                    stmt.z0(1);
                } else {
                    stmt.u(1, value.id);
                }
                if (value.title == null) {
                    stmt.z0(2);
                } else {
                    stmt.u(2, value.title);
                }
                // A null date throws here, aborting the whole batch and rolling back the
                // transaction.
                final String _tmp = value.date.toString();
                if (_tmp == null) {
                    stmt.z0(3);
                } else {
                    stmt.u(3, _tmp);
                }
                // A missing type is stored as INVALID
                final String _tmp_1 = value.type == null ? NotificationModel2.Type.INVALID.value : value.type.value;
                if (_tmp_1 == null) {
                    stmt.z0(4);
                } else {
                    stmt.u(4, _tmp_1);
                }
                // The boolean is stored as 1 or 0, matching the read = 0 test in markAllReadQuery.
                stmt.V(5, value.read ? 1L : 0L);
                if (value.text == null) {
                    stmt.z0(6);
                } else {
                    stmt.u(6, value.text);
                }
                if (value.imagePreview == null) {
                    stmt.z0(7);
                } else {
                    stmt.u(7, value.imagePreview);
                }
                if (value.imageUrl == null) {
                    stmt.z0(8);
                } else {
                    stmt.u(8, value.imageUrl);
                }
                if (value.link == null) {
                    stmt.z0(9);
                } else {
                    stmt.u(9, value.link);
                }
            }
        };
        this.markAllReadQuery = new e0(db) {
            @Override
            public String c() {
                final String _query = "UPDATE notifications SET read = 1 WHERE read = 0";
                return _query;
            }
        };
        this.deleteAllQuery = new e0(db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM notifications";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertAll(final List<NotificationModel2> notifications) {
        // b checks the calling thread; a and i open the transaction, n marks it successful and j
        // ends it.
        this.database.b();
        this.database.a();
        this.database.i();
        try {
            // Returns one row id per input; an ignored duplicate gets -1.
            final List<Long> _result = this.insertionAdapter.f(notifications);
            this.database.n();
            return _result;
        } finally {
            // j runs even on failure; without a prior n the inserts are rolled back.
            this.database.j();
        }
    }

    @Override
    public int markAllAsRead() {
        this.database.b();
        final e_2 _stmt = this.markAllReadQuery.a();
        this.database.a();
        this.database.i();
        try {
            // Returns the number of rows changed, 0 when all are already read.
            final int _result = _stmt.B();
            this.database.n();
            return _result;
        } finally {
            this.database.j();
            // The statement is handed back for reuse only after the transaction ends.
            this.markAllReadQuery.d(_stmt);
        }
    }

    @Override
    public int deleteAll() {
        this.database.b();
        final e_2 _stmt = this.deleteAllQuery.a();
        this.database.a();
        this.database.i();
        try {
            // Returns the number of rows removed, 0 on an empty table.
            final int _result = _stmt.B();
            this.database.n();
            return _result;
        } finally {
            this.database.j();
            this.deleteAllQuery.d(_stmt);
        }
    }

    @Override
    public in.e_2<List<NotificationModel2>> getAllNotifications() {
        // datetime() on the ISO text sorts by time; only the newest 200 rows are returned.
        final String _sql = "SELECT * FROM notifications ORDER BY datetime(date) DESC LIMIT 200";
        final z _statement = z.e(_sql, 0);
        final RoomDatabase _database = this.database;
        final String[] _tableNames = new String[] { "notifications" };
        final Callable<List<NotificationModel2>> _callable = new Callable<List<NotificationModel2>>() {
            @Override
            public List<NotificationModel2> call() throws Exception {
                // The cursor is closed in finally so a parse failure does not leak it.
                final Cursor _cursor = c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = b_2.a(_cursor, "id");
                    final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
                    final int _cursorIndexOfDate = b_2.a(_cursor, "date");
                    final int _cursorIndexOfType = b_2.a(_cursor, "type");
                    final int _cursorIndexOfRead = b_2.a(_cursor, "read");
                    final int _cursorIndexOfText = b_2.a(_cursor, "text");
                    final int _cursorIndexOfImagePreview = b_2.a(_cursor, "image_preview");
                    final int _cursorIndexOfImageUrl = b_2.a(_cursor, "image_url");
                    final int _cursorIndexOfLink = b_2.a(_cursor, "link");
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
                        // A NULL date column makes Instant.parse throw, failing the whole query.
                        _item.date = Instant.parse(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfType);
                        }
                        // Types unknown to parseType come back as INVALID rather than failing the
                        // read.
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
        final Object _nothing = c0_2.a;
        final Executor _executor = _database.b;
        final v _defaultScheduler = eo.a_2.a;
        // Subscribing, observing and unsubscribing all run on the database executor, off the
        // caller's thread.
        final ExecutorScheduler _scheduler = new ExecutorScheduler(_executor, false);
        final tn.e_2 _maybe = new tn.e_2<>(_callable);
        // Emits the query result again whenever the notifications table changes
        final a0_2 _source = new a0_2(_tableNames, _database);
        // LATEST keeps only the most recent table change when the consumer is slow, so bursts
        // collapse into one reload.
        final BackpressureStrategy _strategy = BackpressureStrategy.LATEST;
        final int _bufferSize = in.e_2.e;
        Objects.requireNonNull(_strategy, "mode is null");
        final FlowableCreate _create = new FlowableCreate<>(_source, _strategy);
        final FlowableSubscribeOn _subscribeOn = new FlowableSubscribeOn<>(_create, _scheduler, false);
        return new FlowableUnsubscribeOn<>(_subscribeOn, _scheduler).h(_scheduler).e(new b0_2(_maybe));
    }
}
