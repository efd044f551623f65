/*
 * Stores objects as byte entries in a tape2 QueueFile: write serializes through the converter and
 * appends, the iterator deserializes each entry only as it is reached, and close closes the file.
 */
package com.alsabex.instrumentation;

import com.squareup.tape2.QueueFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

/**
 * An {@link ObjectQueue} kept in a {@link QueueFile}: each entry is an object serialized by the
 * converter, read back in insertion order.
 */
public final class FileObjectQueue<T> extends ObjectQueue<T> {
    public final QueueFile queueFile;
    public final Converter2<T> converter;

    public FileObjectQueue(QueueFile queueFile, Converter2<T> converter) {
        this.queueFile = queueFile;
        this.converter = converter;
    }

    @Override
    public void write(T t) throws IOException {
        // Serializes into memory first so the whole entry is added in one add call.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        converter.serialize(t, bytes);
        queueFile.add(bytes.toByteArray());
    }

    @Override
    public Iterator<T> iterator() {
        final Iterator<byte[]> entries = queueFile.iterator();
        return new Iterator<T>() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public T next() {
                try {
                    return converter.deserialize(entries.next());
                } catch (IOException e) {
                    // Iterator.next cannot throw a checked IOException, so a failed deserialize
                    // surfaces as a RuntimeException wrapping it.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void remove() {
                // Removal goes to the QueueFile's own iterator, so it removes the entry from the
                // file.
                entries.remove();
            }
        };
    }

    @Override
    public void close() throws IOException {
        queueFile.close();
    }
}
