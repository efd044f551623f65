/*
 * Converts clickstream entries to and from the UTF-8 JSON bytes that the Tape object queue stores
 * on disk. Each call builds a new Gson without null serialization, so null fields are left out of
 * the stored record.
 */
package app.clickstream

import app.analytics.model.ClickstreamV2Info
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.tape2.ObjectQueue
import logging.Logger2 as AppLog
import java.io.IOException
import java.io.OutputStream

@Instrumented
class ClickstreamInfoConverter : ObjectQueue.Converter<ClickstreamV2Info> {
    @Throws(IOException::class)
    override fun toStream(
        value: ClickstreamV2Info,
        sink: OutputStream
    ) {
        val jsonString = GsonInstrumentation.toJson(Gson(),
            value
        )
        sink.write(jsonString.toByteArray(Charsets.UTF_8))
    }

    override fun from(source: ByteArray): ClickstreamV2Info {
        try {
            return GsonInstrumentation.fromJson(Gson(),
                String(source, Charsets.UTF_8),
                ClickstreamInfoTypeToken().type
            ) as ClickstreamV2Info
        } catch (e: Exception) {
            AppLog.tag("ClickstreamV2").error(e)
            AppLog.tag("ClickstreamV2")
                .debug("ClickStreamInfoConverter, Exception: %s", String(source, Charsets.UTF_8))
            // A record that cannot be parsed is logged with its raw text and replaced by an entry
            // whose event is null instead of throwing, so reading the queue does not fail;
            // ClickstreamManager.flush drops such entries before upload.
            return ClickstreamV2Info(event = null)
        }
    }
}
