package com.alsabex.quilt.repo

import cache.io.CacheReader
import cache.io.CacheEntry
import okio.BufferedSource

/**
 * Reads a cache record from a buffered cache blob
 */
internal object WidgetsCacheTransform : (BufferedSource) -> CacheEntry {
    /**
     * Delegates the parsing to CacheReader.
     */
    override fun invoke(buff: BufferedSource): CacheEntry {
        return CacheReader.readFrom(buff)
    }
}
