package com.alsabex.quilt.repo

import cache.io.CacheEntry
import com.alsabex.cache.CacheManager
import com.alsabex.cache.exceptions.CacheUnavailableException
import java.io.File
import np.n_2

internal object BuyPlanAddOnCacheLoader: (String) -> CacheEntry {

    /**
     * Throws CacheUnavailableException when no file exists at the path under the cache directory.
     */
    override fun invoke(path: String): CacheEntry {
        val file = File(CacheManager.filesystem.directory, path)
        if (!file.exists()) {
            throw CacheUnavailableException(path)
        }
        return BuyPlanAddOnCacheTransform(n_2.b(n_2.g(file))) as CacheEntry
    }
}
