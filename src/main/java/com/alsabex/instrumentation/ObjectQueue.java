/*
 * Defines an iterable, closeable queue of T values that subclasses append to through write.
 * Converter2 is the contract for turning values into bytes and back, and takeFirst copies a
 * bounded prefix into a read-only list.
 */
package com.alsabex.instrumentation;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class ObjectQueue<T> implements Iterable<T>, Closeable {
    public abstract void write(T t) throws IOException;

    public interface Converter2<T> {
        T deserialize(byte[] bArr) throws IOException;

        void serialize(T t, OutputStream outputStream) throws IOException;
    }

    /**
     * Requires this to be a FileObjectQueue, or the cast throws ClassCastException. The count is
     * capped at queueFile.size(), so n = 10 with 3 stored yields 3 items. A negative n makes new
     * ArrayList throw IllegalArgumentException.
     */
    public List<T> takeFirst(int n) throws IOException {
        FileObjectQueue fileObjectQueue = (FileObjectQueue) this;
        int min = Math.min(n, fileObjectQueue.queueFile.size());
        ArrayList arrayList = new ArrayList(min);
        Iterator it = fileObjectQueue.iterator();
        for (int i = 0; i < min; i++) {
            arrayList.add(it.next());
        }
        return Collections.unmodifiableList(arrayList);
    }
}
