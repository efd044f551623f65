/*
 * Turns a widgets cache entry back into a response. The entry's codec decodes the payload, and the
 * repo's Gson parses the resulting bytes as JSON into the type from the WidgetsResponseToken type
 * token. The bytes are read with the platform default charset, the same charset WidgetsCacheWriter
 * encodes with.
 */
package com.alsabex.quilt.repo

import cache.io.CacheEntry
import com.alsabex.quilt.repo.model.QuiltResponseV2
import com.google.gson.Gson
import app.mapping.QuiltPageResponseType as WidgetsResponseToken
import java.io.ByteArrayInputStream
import java.io.InputStreamReader

internal class WidgetsResponseParser(private val repo: CacheQuiltRepo) : (CacheEntry) -> QuiltResponseV2 {
    override fun invoke(entry: CacheEntry): QuiltResponseV2 {
        val gson: Gson = repo.gson
        val gsonObject: QuiltResponseV2 =
            gson.fromJson(
                InputStreamReader(
                    ByteArrayInputStream(
                        entry.codec.decode(entry.payload)
                    )
                ),
                WidgetsResponseToken().type
            )
        return gsonObject
    }
}
