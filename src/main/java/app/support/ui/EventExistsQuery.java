/*
 * Reports whether any event row exists for a context. It resolves the context's id through
 * repository.l on the database it is given, and returns FALSE when no id is found. Otherwise it
 * runs a one-row query on the database from repository.k(), routed through the New Relic SQLite
 * instrumentation for SQLiteDatabase instances, and hands the cursor to fg.s_2.G.
 */
package app.support.ui;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public final class EventExistsQuery implements functions.Function, fg.s_2.b_2 {
    public final Object repository;
    public final Object context;

    public EventExistsQuery(Object repository, Object context) {
        this.repository = repository;
        this.context = context;
        }

    @Override
    public Object apply(Object obj) {
        fg.s_2 repository = (fg.s_2) this.repository;
        yf.q_2 context = (yf.q_2) this.context;
        SQLiteDatabase db = (SQLiteDatabase) obj;

        Long contextId = repository.l(db, context);
        Boolean bool = Boolean.FALSE;
        if (contextId == null) {
            return bool;
        }
        // The existence query runs on repository.k(), not on the database passed to apply.
        SQLiteDatabase eventsDb = repository.k();
        String[] strArr = {contextId.toString()};
        // LIMIT 1 ends the search at the first matching row, because only the existence of a row
        // matters.
        return (Boolean) fg.s_2.G(!(eventsDb instanceof SQLiteDatabase) ? eventsDb.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", strArr) : SQLiteInstrumentation.rawQuery(eventsDb, "SELECT 1 FROM events WHERE context_id = ? LIMIT 1", strArr), b8.a_2.f);
    }
}
