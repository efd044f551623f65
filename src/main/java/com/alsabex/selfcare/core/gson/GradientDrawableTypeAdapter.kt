/*
 * Turns a JSON object into a GradientDrawable with Gson's streaming reader. "colors" is read as an
 * array of colour strings through Color.parseColor, and "orientation" switches to LEFT_RIGHT only
 * for "horizontal". Any other key is skipped. A failure while reading is logged and turns into
 * null. Writing throws, so the adapter can only read.
 */
package com.alsabex.selfcare.core.gson

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import gq.Logger2

class GradientDrawableTypeAdapter : TypeAdapter<GradientDrawable?>() {
    override fun read(_in: JsonReader): GradientDrawable? {
        return try {
            val result = GradientDrawable()
            // Set to false by any bad colour and checked only after the whole object has been
            // consumed, so the reader stays in step with the enclosing JSON.
            var valid = true

            _in.beginObject()
            while (_in.hasNext()) {
                val next = _in.nextName()
                when(next) {
                    "colors" -> {
                        _in.beginArray()
                        val colors = mutableListOf<Int>()
                        while (_in.hasNext()) {
                            try {
                                val value = Color.parseColor(_in.nextString())
                                colors += value
                            } catch (ex: IllegalArgumentException) {
                                // One unparseable colour discards the whole gradient rather than
                                // keeping the valid ones; the rest of the value is still read.
                                valid = false
                            }
                        }
                        // Holds only the colours that parsed, in order; for example
                        // ["#FF0000","#0000FF"] yields two ints.
                        result.colors = colors.toIntArray()
                        _in.endArray()
                    }
                    "orientation" -> {
                        // Any other string leaves the drawable's default orientation unchanged.
                        if (_in.nextString() == "horizontal") {
                            result.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        }
                    }
                    else -> _in.skipValue()
                }
            }
            _in.endObject()
            // Returns null if any colour failed, even though colors was already assigned.
            if (valid) result else null
        } catch (ex: Exception) {
            Logger2.error("Unable to parse gradient, caused by: ${ex.message}")
            null
        }
    }

    override fun write(out: JsonWriter, gradientDrawable: GradientDrawable?) {
        // Serialising a GradientDrawable while this adapter is registered therefore fails.
        throw UnsupportedOperationException("Cannot write to json")
    }
}
