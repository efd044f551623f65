/*
 * Checks that a field marked with SkipField is dropped by the strategy in both directions. It is
 * absent from serialized JSON, and it stays null when read even if the JSON supplies it.
 */
package com.alsabex.api.gson

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class AnnotatedFieldExclusionStrategyTest {

    class Body(val phone: String, @field:SkipField val otp: String)

    @Test
    fun skipFieldIsLeftOutBothWays() {
        val gson = GsonBuilder().setExclusionStrategies(AnnotatedFieldExclusionStrategy()).create()
        assertEquals("{\"phone\":\"0300\"}", gson.toJson(Body("0300", "123456")))
        assertEquals(null, gson.fromJson("{\"phone\":\"1\",\"otp\":\"9\"}", Body::class.java).otp)
    }
}
