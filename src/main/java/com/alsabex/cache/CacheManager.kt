/*
 * Writes a cache entry by streaming the writer's output into a temporary file in the cache
 * directory, then moving or renaming that file onto the requested name.
 */
package com.alsabex.cache

import android.os.Build
import cache.io.CacheDirectory
import cache.io.CacheWriter as DataWriter
import com.alsabex.cache.exceptions.GeneralCacheException
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import okio.buffer
import okio.sink

object CacheManager {

    /**
     * Must be assigned before write is called, since write reads its dir for both files.
     */
    lateinit var filesystem: CacheDirectory

    @Throws(GeneralCacheException::class)
    fun write(
        filename: String,
        data: DataWriter,
    ) {
        // Creating the temporary file in the target directory keeps the later move within one
        // directory.
        val tmp = File.createTempFile("cache_", null, filesystem.dir)
        val file = File(filesystem.dir, filename)
        val sink = tmp.sink().buffer()

        sink.use {
            data.write(sink)
        }

        // Files.move is only available from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE)
        } else {
            tmp.renameTo(file)
        }

        tmp.delete()
        sink.close()
    }
}
