/*
 * Resolves the path against CacheManager's cache directory and reads a cache entry from that file.
 * It throws CacheUnavailableException when no file exists there, so a missing entry shows up as an
 * error.
 */
package com.alsabex.quilt.repo

import cache.io.CacheEntry
import com.alsabex.cache.CacheManager
import com.alsabex.cache.exceptions.CacheUnavailableException
import java.io.File
import okio.buffer
import okio.source

internal object BuyPlanAddOnCacheLoader: (String) -> CacheEntry {

    override fun invoke(path: String): CacheEntry {
        val file = File(CacheManager.filesystem.dir, path)
        if (!file.exists()) {
            throw CacheUnavailableException(path)
        }
        return BuyPlanAddOnCacheTransform(file.source().buffer())
    }
}
