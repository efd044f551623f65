// Plain stand-in for the hosted Firebase transport runtime's SQLite event store: a wall clock and two callback types.
package storage;

import time.Clock;
import transport.Encoding;

public class SQLiteEventStore {
    public static final Encoding ENCODING = Encoding.of("proto");

    public final Clock wallClock;

    public SQLiteEventStore(Clock wallClock) {
        this.wallClock = wallClock;
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    public interface Operation<T, U> {
        U apply(T input);
    }
}
