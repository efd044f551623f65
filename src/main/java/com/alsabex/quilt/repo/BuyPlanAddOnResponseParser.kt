/*
 * Turns a cache entry back into a response. The entry's own codec decodes the payload bytes, and
 * the repo's Gson parses those bytes as JSON into the type carried by the
 * BuyPlanAddOnResponseToken type token. Malformed JSON fails inside Gson.
 */
package com.alsabex.quilt.repo

import cache.io.CacheEntry
import com.alsabex.quilt.repo.model.QuiltResponseV2
import com.google.gson.Gson
import app.mapping.BuyPlanResponseType as BuyPlanAddOnResponseToken
import java.io.ByteArrayInputStream
import java.io.InputStreamReader

internal class BuyPlanAddOnResponseParser(private val repo: CacheQuiltRepo) : (CacheEntry) -> QuiltResponseV2 {
    override fun invoke(entry: CacheEntry): QuiltResponseV2 {
        val gson: Gson = repo.gson
        val gsonObject: QuiltResponseV2 =
            gson.fromJson(
                InputStreamReader(
                    ByteArrayInputStream(
                        entry.codec.decode(entry.payload)
                    )
                ),
                BuyPlanAddOnResponseToken().type
            )
        return gsonObject
    }
}
