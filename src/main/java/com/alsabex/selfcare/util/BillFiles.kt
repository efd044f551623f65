/*
 * Two deferred helpers for bill files, each wrapped in a Single that does its work on
 * subscription. One turns a file Uri into a content Uri that other apps can read. The other copies
 * a Uri's bytes into the public Downloads folder. Exceptions thrown inside either callable arrive
 * as the Single's error.
 */
package com.alsabex.selfcare.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream

/**
 * A content Uri other apps may read for a file of the app (a bill PDF), through the app's
 * FileProvider; a content Uri is returned as it is.
 */
fun fetchContentUriAsync(context: Context, file: Uri): Single<Uri> = Single.fromCallable {
    // The authority is the package name plus .fileprovider and must match the provider declared
    // for the app. A file Uri without a path throws at !!, and the Single errors.
    if (file.scheme == "content") file
    else FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(file.path!!))
}

/** Copies a file into the public Downloads folder; emits whether the copy was written. */
fun saveFileToDownloads(context: Context, file: Uri, fileName: String, mimeType: String): Single<Boolean> =
    Single.fromCallable {
        // A null stream gives false. Exceptions, such as a missing file, surface as errors
        // instead.
        val input = context.contentResolver.openInputStream(file) ?: return@fromCallable false
        input.use {
            // From Android 10 the file goes through MediaStore into Downloads. A failed insert, or
            // a null output stream, gives false.
            val output = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    ?.let { context.contentResolver.openOutputStream(it) }
            } else {
                // Before Android 10 the file is written straight into the Downloads directory,
                // replacing any file of the same name.
                FileOutputStream(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName))
            } ?: return@fromCallable false
            // use closes both streams, even when the copy fails.
            output.use { input.copyTo(it) }
        }
        true
    }
