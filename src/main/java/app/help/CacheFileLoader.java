/*
 * Restores a cached help item list from the app's private file help.ser and returns it wrapped in
 * an RxJava Observable. Only kind 0 does this. It takes the cache manager from the target view
 * model's repository and checks that the file exists. It then deserializes the file under that
 * manager's lock and falls back to an empty list when the file is missing or unreadable. Any other
 * kind returns null.
 */
package app.help;

import app.state.ApplicationLock;

import com.alsabex.selfcare.help.HelpViewModel;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;



import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CacheFileLoader implements Callable {
    /**
     * Selects the branch in call(); only 0 produces a result.
     */
    public final int kind;
    /**
     * For kind 0 this must be a HelpViewModel, or the cast throws ClassCastException.
     */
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
                ApplicationLock storage = viewModel.getRepository().getCacheObjectManager();
                Objects.requireNonNull(storage);
                boolean exists;
                // The existence check runs while synchronized on the storage object, so it does
                // not overlap other code that synchronizes on the same instance.
                synchronized (storage) {
                    exists = new File(storage.getApplication().getFilesDir().getAbsolutePath() + "/help.ser").exists();
                }
                Object restored = null;
                if (exists) {
                    // reads the cached help list while holding the write lock and a shared file lock
                    storage.getLock().writeLock().lock();
                    FileInputStream inputStream = null;
                    FileChannel channel = null;
                    ObjectInputStream objectStream = null;
                    try {
                        inputStream = storage.getApplication().openFileInput("help.ser");
                        channel = inputStream.getChannel();
                        channel.tryLock(0L, Long.MAX_VALUE, true);
                        objectStream = new ObjectInputStream(inputStream);
                        Object read = objectStream.readObject();
                        // Only a Serializable result is kept; anything else leaves restored null,
                        // which later becomes an empty list.
                        if (read instanceof Serializable) {
                            restored = read;
                        }
                    } catch (Exception e) {
                        // Any read or deserialization failure is logged and swallowed, so an
                        // unreadable file gives an empty list instead of an exception.
                        Timber.e("Exception while trying to serialize " + e);
                    } finally {
                        // The write lock is released before the streams are closed; a close that
                        // fails still surfaces as the IOException that call() declares.
                        storage.getLock().writeLock().unlock();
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
                // The stored object is expected to be an ArrayList; a Serializable of another type
                // throws ClassCastException here.
                ArrayList list = (ArrayList) restored;
                List items;
                // Example: with no file or a failed read, restored is null and items becomes the
                // empty list; a stored ArrayList of three entries becomes a copied list of those
                // three.
                if (list == null || (items = kotlin.collections.CollectionsKt.toList(list)) == null) {
                    items = EmptyList.INSTANCE;
                }
                return Observable.just(items);
            default:
                return null;
        }
    }
}
