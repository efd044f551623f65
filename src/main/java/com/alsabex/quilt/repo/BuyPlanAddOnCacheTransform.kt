/*
 * Reads one cache entry from a buffered source through CacheReader.
 */
package com.alsabex.quilt.repo

import cache.io.CacheReader
import cache.io.CacheEntry
import okio.BufferedSource

internal object BuyPlanAddOnCacheTransform : (BufferedSource) -> CacheEntry {
    override fun invoke(buff: BufferedSource): CacheEntry {
        return CacheReader.readFrom(buff)
    }
}
