package app.clickstream

import app.analytics.model.ClickstreamV2Info
import charset.AppCharsets
import com.alsabex.instrumentation.ObjectQueue
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLog
import java.io.IOException
import java.io.OutputStream

@Instrumented
class ClickstreamInfoConverter : ObjectQueue.Converter2<ClickstreamV2Info> {
    @Throws(IOException::class)
    override fun serialize(
        value: ClickstreamV2Info,
        sink: OutputStream
    ) {
        val jsonString = GsonInstrumentation.toJson(Gson(),
            value
        )
        sink.write(jsonString.toByteArray(AppCharsets.encoding))
    }

    override fun deserialize(source: ByteArray): ClickstreamV2Info {
        try {
            return GsonInstrumentation.fromJson(Gson(),
                String(source, AppCharsets.encoding),
                ClickstreamInfoTypeToken().type
            ) as ClickstreamV2Info
        } catch (e: Exception) {
            AppLog.tag("ClickstreamV2").error(e)
            AppLog.tag("ClickstreamV2")
                .debug("ClickStreamInfoConverter, Exception: %s", String(source, AppCharsets.encoding))
            return ClickstreamV2Info(event = null)
        }
    }
}
