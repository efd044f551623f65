/*
 * Collects analytics events in a disk-backed queue and uploads them in batches. onEvent only posts
 * a message. On its own background thread, DispatcherHandler adds each entry to the queue and
 * calls flush once five or more are waiting. flush sends every queued entry in one request,
 * together with device, user and app details. It empties the queue only after a successful
 * response, so a failed upload is retried with the next batch.
 */
package app.clickstream

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import analytics.viewmodel.AnalyticsListener
import app.analytics.model.AppDetails
import app.analytics.model.ClickstreamV2Info
import app.analytics.model.DeviceDetails
import app.analytics.model.InstrumentationPayload
import app.analytics.model.InstrumentationRecord
import app.analytics.model.Value as InstrumentationValue
import app.analytics.model.UserDetails
import app.http.PassThroughInterceptor
import app.provider.CompositeProvider
import clickstream.ClickstreamClient
import com.squareup.tape2.ObjectQueue
import com.alsabex.instrumentation.clevertap.model.Analytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import logging.Logger2 as AppLog
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import pk.com.onic.R
import com.squareup.tape2.QueueFile
import java.io.File
import java.io.IOException

@Instrumented
class ClickstreamManager(
    val context: Context,
    val dataProvider: CompositeProvider,
    chucker: PassThroughInterceptor,
    http: HttpLoggingInterceptor,
    val staging: Boolean,
    country: String,
    baseUrl: String,
) : AnalyticsListener {

    /**
     * Serializes nulls, so absent fields appear as JSON null in the uploaded payload and the debug
     * logs, unlike the queue's converter, which omits them.
     */
    val gson: Gson = GsonBuilder().serializeNulls().create()

    val converter = ClickstreamInfoConverter()

    /**
     * The queue file lives in a folder under the app's files directory, created on first use, so
     * queued events survive process restarts.
     */
    val queue: ObjectQueue<ClickstreamV2Info> = ObjectQueue.create(
        File(context.filesDir, context.getString(R.string.ci_instrument_folder))
            .apply { if (!exists()) mkdir() }
            .let { File(it, context.getString(R.string.ci_instrument_file_v2)) }
            // A new queue file is pre-sized and given its header before it is moved into place
            .let { file -> QueueFile.Builder(file).zero(true).forceLegacy(false).build() },
        converter
    )

    var uploader = ClickstreamClient(country, baseUrl, chucker, http)
    val handler = DispatcherHandler(
        HandlerThread("ClickstreamV2Dispatcher", 10).apply { start() }.looper,
        this
    )

    /**
     * Returns at once; the event is wrapped as a map of name and properties and handled on the
     * dispatcher thread as message code 0.
     */
    override fun onEvent(analytics: Analytics) {
        handler.sendMessage(
            handler.obtainMessage(0,
                ClickstreamV2Info(event = mapOf("name" to analytics.eventName, "properties" to analytics.data))
        ))
    }

    /**
     * Blocks its thread on the network call and can throw IOException from reading the queue. With
     * an empty queue or no connected network it returns without sending and leaves the entries in
     * place.
     */
    @Throws(IOException::class)
    fun flush() {
        if (queue.isEmpty) return
        val connectivityManager =
            context.getSystemService("connectivity") as ConnectivityManager?
        val networkInfo = connectivityManager?.activeNetworkInfo
        if (connectivityManager == null || networkInfo == null || !networkInfo.isConnected) {
            return
        }
        val localEnv = if (this.staging) "staging" else "production"
        // peek reads all entries without removing them; they go only through the clear below after
        // a successful response, so a failed upload loses nothing.
        val list = queue.peek(queue.size())
        val dev =
            DeviceDetails(deviceID = dataProvider.getOsVersion())
        val usr = UserDetails(
            sessionId = dataProvider.getSessionId(),
            userType = dataProvider.refreshToken,
            userId = dataProvider.userId
        )
        val app =
            AppDetails(
                appCountry = dataProvider.getLocale(),
                appVersion = dataProvider.getAppBuild(),
                appName = dataProvider.getDeviceModel(),
                appEnv = localEnv
            )
        // Skips entries whose event is null, which the converter produces for records it could not
        // decode; they are still cleared with the rest on success.
        val list2 = ArrayList<ClickstreamV2Info>()
        for (obj in list) {
            if (obj.event != null) {
                list2.add(obj)
            }
        }
        val value =
            InstrumentationValue(
                deviceDetails = dev,
                userDetails = usr,
                appDetails = app,
                clickstreamV2Info = list2
            )
        val p = InstrumentationPayload(
            listOf(
                InstrumentationRecord(
                    value = value
                )
            )
        )
        AppLog.tag("ClickstreamV2").debug("Instrument %s", GsonInstrumentation.toJson(gson, p))
        var msg: Response? = null
        val json = GsonInstrumentation.toJson(gson, p)
        // Any exception from building or executing the call is logged and handled like a failed
        // response.
        msg = try {
            OkHttp3Instrumentation.newCall(
                uploader.client,
                OkHttp3Instrumentation.build(
                    uploader.requestBuilder
                        .post(RequestBody.create(uploader.mediaType, json))
                )
            ).execute()
        } catch (e: Exception) {
            AppLog.tag("ClickstreamV2").warn(e)
            null
        }
        // Only a 2xx response clears the queue; any other result keeps every entry for the next
        // flush.
        if (msg != null && msg.isSuccessful) {
            synchronized(this) {
                queue.clear()
                AppLog.tag("ClickstreamV2").info("Queue cleared")
            }
        }
        // Closing releases the response body, whether or not the upload succeeded.
        msg?.close()
    }

    /**
     * Runs on the HandlerThread named ClickstreamV2Dispatcher, so queue additions and the flushes
     * they trigger happen one at a time, in message order.
     */
    class DispatcherHandler(looper: Looper, val manager: ClickstreamManager) :
        Handler(looper) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    val payload = msg.obj as? ClickstreamV2Info
                    payload?.let {
                        // Flushes before adding. With five entries waiting and an upload that
                        // succeeds, the queue is cleared and the new event becomes its only entry.
                        // When offline, the entries stay and the queue keeps growing.
                        if (manager.queue.size() >= 5) {
                            manager.flush()
                        }
                        // Caps the queue: at exactly 1000 entries the oldest one is removed before
                        // the new one is added, so the size stays at 1000.
                        if (manager.queue.size() == 1000) {
                            synchronized(manager) {
                                manager.queue.remove(1)
                            }
                        }
                        manager.queue.add(payload)
                        AppLog.tag("ClickstreamV2")
                            .debug("Enqueue %s", GsonInstrumentation.toJson(manager.gson, it))
                    }
                }
                // Code 1 flushes without enqueuing anything; any other code is logged as an error
                // and ignored.
                1 -> manager.flush()
                else -> AppLog.tag("ClickstreamV2")
                    .error(AssertionError("Unknown dispatcher message: ${msg.what}"))
            }
        }
    }
}
