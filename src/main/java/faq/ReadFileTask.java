/*
 * Copies a picked file's stream into the activity's cache directory under the picked name and
 * returns the new File. It is a Callable, so a caller can run it off the main thread.
 */
package faq;

import android.app.Activity;


import com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import kotlin.io.ByteStreamsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ReadFileTask implements Callable<File> {
    public final SendEmailTicketFragment fragment;
    public final FileSelector.Result openFileResult;

    @Override
    public final File call() throws IOException {
        SendEmailTicketFragment fragment = this.fragment;
        FileSelector.Result openFileResult = this.openFileResult;
        int i = SendEmailTicketFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(openFileResult, "$openFileResult");
        // Only a Picked result is accepted; any other FileSelector.Result subtype throws
        // ClassCastException.
        FileSelector.Result.Picked success = (FileSelector.Result.Picked) openFileResult;
        Activity activity = fragment.getActivity();
        // Copy the opened file into the cache directory
        File cacheDir = activity != null ? activity.getCacheDir() : null;
        File file = new File(cacheDir, success.fileName);
        String basePath = (cacheDir != null ? cacheDir : new File("")).getCanonicalPath();
        // The trailing separator stops a sibling directory such as "/data/cache2" from passing a
        // prefix test against "/data/cache".
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        // Canonical paths resolve "..", so a name such as "../x" lands outside the cache and is
        // rejected before anything is written.
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("File name resolves outside the cache directory: " + success.fileName);
        }
        FileOutputStream stream = new FileOutputStream(file);
        try {
            InputStream input = success.inputStream;
            Intrinsics.checkNotNullParameter(input, "<this>");
            // The whole stream is buffered in memory and then written in one call. The buffer
            // starts at the larger of 8192 bytes and the stream's reported available count.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, input.available()));
            ByteStreamsKt.copyTo(input, buffer, 8192);
            byte[] bytes = buffer.toByteArray();
            Intrinsics.checkNotNullExpressionValue(bytes, "buffer.toByteArray()");
            stream.write(bytes);
        } finally {
            stream.close();
            success.inputStream.close();
        }
        return file;
    }

    public ReadFileTask(SendEmailTicketFragment fragment, FileSelector.Result openFileResult) {
        this.fragment = fragment;
        this.openFileResult = openFileResult;
    }
}
