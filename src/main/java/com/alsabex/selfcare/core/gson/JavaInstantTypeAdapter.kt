/*
 * Converts java.time.Instant values for Gson and rejects missing dates in both directions with
 * Gson exceptions instead of returning null.
 */
package com.alsabex.selfcare.core.gson

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.Instant

/**
 * Reads an [Instant] from epoch seconds or an ISO-8601 string and writes it as epoch seconds.
 */
class JavaInstantTypeAdapter : TypeAdapter<Instant>() {
    override fun read(_in: JsonReader): Instant {
        // hasNext is false only at the end of the enclosing array or object. A JSON null token
        // takes the string branch, where nextString throws and the result is "Invalid date: null".
        if (!_in.hasNext()) {
            throw JsonParseException("Date must not be null!")
        }

        return if (_in.peek() == JsonToken.NUMBER) {
            // A number such as 90 becomes 90 seconds after the epoch.
            Instant.ofEpochSecond(_in.nextLong())
        } else {
            // Declared outside the try so the error message can show the raw text. It stays null
            // if nextString itself threw.
            var string: String? = null
            try {
                string = _in.nextString()
                Instant.parse(string)
            } catch (e: Exception) {
                throw JsonParseException("Invalid date: $string")
            }
        }
    }

    override fun write(out: JsonWriter, instant: Instant?) {
        if (instant == null) {
            throw JsonSyntaxException("Date must not be null!")
        } else {
            // Only whole seconds are written, so fractional seconds read from an ISO string are
            // lost on a round trip.
            out.value(instant.epochSecond)
        }
    }
}
