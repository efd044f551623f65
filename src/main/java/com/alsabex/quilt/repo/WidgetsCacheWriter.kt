/*
 * Stores a response's JSON under a path as a cache entry, then returns the response it was built
 * with, so it can sit in a chain that passes the data on. The entry records its mode, a Codec, the
 * byte length, the raw bytes and a creation time.
 */
package com.alsabex.quilt.repo

import cache.io.CacheEntry
import com.alsabex.cache.CacheManager
import com.alsabex.cache.core.DataMode
import com.alsabex.quilt.repo.model.QuiltResponseV2
import encoding.Codec
import java.nio.charset.Charset
import java.util.Date

internal class WidgetsCacheWriter(
    private val path: String,
    private val data: QuiltResponseV2?
) : (String) -> QuiltResponseV2? {

    /**
     * Takes the json of a response and writes it
     * to the cache under the path
     */
    override fun invoke(json: String): QuiltResponseV2? {
        val entry = CacheEntry()
        entry.mode = DataMode.Obfuscated.keyHash()
        entry.codec = Codec()
        // Encoded with the platform default charset. InputStreamReader in WidgetsResponseParser
        // also uses the default charset, so both sides agree on the same device.
        val bytes = json.toByteArray(Charset.defaultCharset())
        entry.length = bytes.size
        entry.payload = bytes
        // The creation time is in epoch milliseconds.
        entry.createdAt = Date().time
        CacheManager.write(path, entry)
        return data
    }
}
