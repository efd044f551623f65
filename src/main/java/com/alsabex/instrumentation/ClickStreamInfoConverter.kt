/*
 * Converts ClickStreamInfo to and from the bytes stored by a tape2 ObjectQueue, as JSON through
 * the New Relic Gson instrumentation wrapper.
 */
package com.alsabex.instrumentation

import com.alsabex.instrumentation.service.model.ClickStreamInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.tape2.ObjectQueue
import java.io.OutputStream
import timber.log.Timber

@Instrumented
class ClickStreamInfoConverter : ObjectQueue.Converter<ClickStreamInfo> {
    /**
     * The JSON is written
     * as UTF-8 bytes with no delimiter.
     */
    override fun toStream(value: ClickStreamInfo, sink: OutputStream) {
        val info = value
        // A new Gson is built on each call, so no serializer state is shared between calls.
        val json = GsonInstrumentation.toJson(Gson(), info)
        sink.write(json.toByteArray(Charsets.UTF_8))
    }

    override fun from(source: ByteArray): ClickStreamInfo {
        // Parses the trimmed text first. On any exception it logs the raw payload and parses the
        // untrimmed text, and an exception from that second attempt propagates to the caller.
        val info: ClickStreamInfo = try {
            GsonInstrumentation.fromJson<ClickStreamInfo>(
                Gson(),
                String(source, Charsets.UTF_8).trim(),
                object : TypeToken<ClickStreamInfo>() {}.type
            )
        } catch (e: Exception) {
            // Log the raw payload, then retry without trimming
            Timber.e(
                "MA-577:ClickStreamInfoConverter:" + String(
                    source,
                    Charsets.UTF_8
                )
            )
            GsonInstrumentation.fromJson<ClickStreamInfo>(
                Gson(),
                String(source, Charsets.UTF_8),
                object : TypeToken<ClickStreamInfo>() {}.type
            )
        }
        return info
    }
}
