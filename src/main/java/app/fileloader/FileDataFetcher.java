/*
 * Holds one non-null File and returns that same File object from get(), reporting its runtime
 * class from d().
 */
package app.fileloader;

import i3.i_2;

import java.io.File;
import java.util.Objects;

public class FileDataFetcher implements i_2 {

    public final Object file;

    public FileDataFetcher(File file) {
        // A null argument is rejected here with a NullPointerException carrying this message.
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class d() {
        return this.file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public void b() {
    }

    @Override
    public final int c() {
        return 1;
    }
}
