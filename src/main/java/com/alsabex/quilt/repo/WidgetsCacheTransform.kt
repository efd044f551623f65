package com.alsabex.quilt.repo

import cache.io.CacheReader
import cache.io.CacheRecord
import np.f_2

/**
 * Reads a cache record from a buffered cache blob
 */
internal object WidgetsCacheTransform : (f_2) -> CacheRecord {
    /**
     * Delegates the parsing to CacheReader.
     */
    override fun invoke(buff: f_2): CacheRecord {
        return CacheReader.readFrom(buff)
    }
}
