/*
 * Converts a response to JSON with the repo's Gson. Any response whose error field is set is
 * rejected with IllegalStateException, so it is never serialized here.
 */
package com.alsabex.quilt.repo

import com.alsabex.quilt.repo.model.QuiltResponseV2

internal class WidgetsSerializer(private val repo: CacheQuiltRepo) : (QuiltResponseV2) -> String {
    override fun invoke(response: QuiltResponseV2): String {
        if (response.error != null) throw IllegalStateException("Will not save responses with errors!")
        val gson = repo.gson
        val json: String = gson.toJson(response)
        return json
    }
}
