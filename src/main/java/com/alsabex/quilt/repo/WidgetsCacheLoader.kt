package com.alsabex.quilt.repo

import cache.io.CacheEntry
import com.alsabex.cache.CacheManager
import com.alsabex.cache.exceptions.CacheUnavailableException
import java.io.File
import okio.buffer
import okio.source

/**
 * Loads the cache entry stored under the path with a transform that reads the buffer
 */
internal object WidgetsCacheLoader: (String) -> CacheEntry {

    /**
     * A path with no file throws CacheUnavailableException, which callers can turn into a cache
     * miss.
     */
    override fun invoke(path: String): CacheEntry {
        val file = File(CacheManager.filesystem.dir, path)
        if (!file.exists()) {
            throw CacheUnavailableException(path)
        }
        return WidgetsCacheTransform(file.source().buffer())
    }
}
