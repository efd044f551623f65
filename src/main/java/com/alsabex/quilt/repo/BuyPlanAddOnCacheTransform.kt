package com.alsabex.quilt.repo

import cache.io.CacheReader
import cache.io.CacheRecord
import np.f_2

internal object BuyPlanAddOnCacheTransform : (f_2) -> CacheRecord {
    /**
     * Reads a cache record from the buffered cache file.
     */
    override fun invoke(buff: f_2): CacheRecord {
        return CacheReader.readFrom(buff)
    }
}
