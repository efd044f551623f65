package app.help;

import app.cache.HelpCacheStorage;

import com.alsabex.selfcare.help.HelpViewModel;

import in.n_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

import mk.h_2;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class CacheFileLoader implements Callable {
    public final int kind;
    public final Object target;

    public CacheFileLoader(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                HelpViewModel viewModel = (HelpViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                HelpCacheStorage storage = viewModel.repository.cacheStorage;
                Objects.requireNonNull(storage);
                boolean exists;
                synchronized (storage) {
                    // The existence check holds the storage monitor, but the read below uses the
                    // separate write lock, so the file can change in between.
                    exists = new File(storage.context.getFilesDir().getAbsolutePath() + "/help.ser").exists();
                }
                Object restored = null;
                if (exists) {
                    // reads the cached help list while holding the write lock and a shared file lock
                    storage.lock.writeLock().lock();
                    FileInputStream inputStream = null;
                    FileChannel channel = null;
                    ObjectInputStream objectStream = null;
                    try {
                        inputStream = storage.context.openFileInput("help.ser");
                        channel = inputStream.getChannel();
                        channel.tryLock(0L, Long.MAX_VALUE, true);
                        objectStream = new ObjectInputStream(inputStream);
                        Object read = objectStream.readObject();
                        // Anything that fails to read is logged and leaves restored null, which
                        // becomes an empty list below.
                        if (read instanceof Serializable) {
                            restored = read;
                        }
                    } catch (Exception e) {
                        gq.a_2.b.c("Exception while trying to serialize " + e, new Object[0]);
                    } finally {
                        // The lock is released before the streams are closed; the input stream is
                        // closed ahead of the channel and object stream.
                        storage.lock.writeLock().unlock();
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (channel != null) {
                            channel.close();
                        }
                        if (objectStream != null) {
                            objectStream.close();
                        }
                    }
                }
                // The cast assumes the stored object is an ArrayList; a different Serializable
                // type throws ClassCastException here.
                ArrayList list = (ArrayList) restored;
                List items;
                // A missing file, failed read or null conversion all give an empty list, so
                // callers always get a value.
                if (list == null || (items = jo.j_2.w0(list)) == null) {
                    items = EmptyList.INSTANCE;
                }
                return n_2.just(items);
            default:
                h_2 configStorage = (h_2) this.target;
                synchronized (configStorage) {
                    FileInputStream fileInputStream = null;
                    Object container;
                    try {
                        fileInputStream = configStorage.a.openFileInput(configStorage.b);
                        // available() is taken as the full file size and one read call is trusted
                        // to fill the buffer; a short read would leave the JSON cut off.
                        int available = fileInputStream.available();
                        byte[] bytes = new byte[available];
                        fileInputStream.read(bytes, 0, available);
                        container = com.google.firebase.remoteconfig.internal.b_2.a(new JSONObject(new String(bytes, "UTF-8")));
                    } catch (JSONException | FileNotFoundException unused) {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        return null;
                    } catch (Throwable th) {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        throw th;
                    }
                    fileInputStream.close();
                    return container;
                }
        }
    }
}
