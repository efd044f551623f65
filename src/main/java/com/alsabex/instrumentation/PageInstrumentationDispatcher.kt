/*
 * Buffers click-stream payloads in a tape-backed disk queue and uploads them in batches on a
 * background handler thread. Each handler message reopens the queue with openQueue; code 0 then
 * calls enqueue and code 1 calls sendPending. enqueue caps the file at 1000 payloads by dropping
 * the oldest, and starts a flush once 5 or more are stored. sendPending peeks every stored payload
 * and wraps them with app, session and device data from dataProvider. On a successful response it
 * removes lastSentCount entries from the head of the queue, so payloads stay on disk until an
 * upload succeeds.
 */
package com.alsabex.instrumentation

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import androidx.annotation.StringRes
import api.logging.BatchLogService
import com.alsabex.instrumentation.service.model.ClickStreamInfo
import crash.CrashReporter
import logging.Logger
import payload.AppInfo
import payload.DeviceInfo
import payload.LogBatchRequest
import payload.SessionInfo
import app.provider.CompositeProvider
import com.squareup.tape2.ObjectQueue
import com.squareup.tape2.QueueFile
import java.io.File
import java.io.IOException

/**
 * file() returns null for a queue that is not file-backed, so this throws unless the queue came
 * from a QueueFile.
 */
private val <T> ObjectQueue<T>.queueFile: QueueFile get() = file()!!

class PageInstrumentationDispatcher(val context: Context,
                                    val instrumentationService: BatchLogService,

                                    val dataProvider: CompositeProvider) {

    /**
     * enqueue and sendPending need openQueue to have run first, or this throws
     * UninitializedPropertyAccessException; the handler calls openQueue before each message.
     */
    lateinit var payloadQueue: ObjectQueue<ClickStreamInfo>
    val payloadConverter = ClickStreamInfoConverter()
    /**
     * The handler thread is started at construction, so messages are handled one at a time off the
     * main thread.
     */
    var dispatchHandler: Handler = PageInstrumentationHandler(HandlerThread(
            "PageInstrumentationDispatcher", Process.THREAD_PRIORITY_BACKGROUND).apply { start() }.looper, this)
    /**
     * Holds how many payloads the last upload peeked, so that exactly that many can be removed
     * from the head after success.
     */
    var lastSentCount: Int = 0

    fun openQueue() {

        val parent: File = File(context.filesDir, "ci-instrument-disk-queue")
        if (!parent.exists()) {
            parent.mkdir()
        }

        val file = File(parent, "queue-file")
        // A new file gets its versioned header before it is moved into place.
        val queueFile = QueueFile.Builder(file).zero(true).forceLegacy(false).build()
        // The previous queue is closed before it is replaced, so reopening on every message does
        // not leave queues open.
        if (::payloadQueue.isInitialized) payloadQueue.close()
        payloadQueue = ObjectQueue.create(queueFile, payloadConverter)
    }

    fun getString(@StringRes stringRes: Int): String = context.getString(stringRes)

    fun enqueue(pageEvent: ClickStreamInfo) {

        // Keep at most 1000 payloads on disk
        val queueFile = payloadQueue.queueFile
        // The size is checked again under the lock. For example, at 1000 entries remove(1) leaves
        // 999 and the add brings the count back to 1000.
        if (queueFile.size() >= 1000) {
            synchronized(this) {
                if (payloadQueue.queueFile.size() >= 1000) {
                    Logger.debug("Queue is at max capacity, removing oldest payload.")
                    // Shield against a potential I/O failure from the underlying device (full, bad block, etc.)
                    try {
                        payloadQueue.queueFile.remove(1) // Remove oldest payload.
                    } catch (ex: IOException) {
                        Logger.error("Unable to remove oldest payload from queue.")
                        // If the oldest payload can't be removed, the new one is dropped so the
                        // queue never grows past the cap.
                        return // skip this payload
                    }
                }
            }
        }

        try {
            payloadQueue.add(pageEvent)
        } catch (ex: IOException) {
            Logger.error("Could not add payload $pageEvent to queue: ${payloadQueue}")
            return  // skip this payload
        }
        Logger.info("Enqueued $pageEvent payload. QSize=${payloadQueue.queueFile.size()}")

        // Flush queue if we have reached min payload size
        if (payloadQueue.queueFile.size() >= 5) {
            lastSentCount = 0 //Will be calculated in sendPending()
            sendPending()
        }
    }

    fun sendPending() {
        var canMakeRequest = true

        // An empty queue or no connected network means no request is made.
        if (payloadQueue.queueFile.size() > 0) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetwork = connectivityManager?.activeNetworkInfo
            canMakeRequest = activeNetwork != null && activeNetwork.isConnected
        }
        else {
            canMakeRequest = false
        }

        if(!canMakeRequest) return


        // peek reads every stored payload without removing it, so a failed upload loses nothing.
        val payloadList = payloadQueue.peek(payloadQueue.queueFile.size())
        lastSentCount = payloadList.size

        val clientInfo = AppInfo(dataProvider.accessToken, dataProvider.getOsVersion(), "AndroidApp");
        val sessionInfo = SessionInfo(dataProvider.getSessionId(), dataProvider.refreshToken);
        val deviceInfo = DeviceInfo(dataProvider.getDeviceModel(), dataProvider.getAppBuild(), dataProvider.getLocale());

        val logRequest = LogBatchRequest(pagEvents = payloadList,
            appInfo = clientInfo,
            sessionInfo = sessionInfo,
            deviceInfo = deviceInfo,
            ocsClientId = dataProvider.getDeviceId(),
            ocsUserType = dataProvider.getPlatform())

        // With the feature off nothing is sent, and the queue keeps growing up to the 1000 cap.
        if (dataProvider.isRemoteFeatureEnabled()) {
            try {
                val request = instrumentationService.uploadBatch(logRequest)
                Logger.debug("Send API Request.")
                val response = request.execute()
                if (response.isSuccessful) {
                    Logger.debug("API Request Successful.")
                    synchronized(this) {
                        // Initializing the Queue with the new values
                        openQueue()
                        if (lastSentCount > 0) payloadQueue.queueFile.remove(lastSentCount)
                    }
                } else {
                    // On an error response the payloads stay queued and are resent on the next
                    // flush.
                    CrashReporter.getInstance().report(InstrumentationAPIException("Error Response :" + response.toString()).toString())

                }
            } catch (e: Exception) {
                // An IllegalStateException from the crash reporter is swallowed so it cannot
                // escape handleMessage.
                try {
                    CrashReporter.getInstance().report(e.toString())
                } catch (e: IllegalStateException) {
                    // ignored
                }
            }
        }
    }

    /**
     * enabled defaults to always true; the dispatcher builds its handler with that default.
     */
    class PageInstrumentationHandler(looper: Looper,
                                     val dispatcher: PageInstrumentationDispatcher,
                                     val enabled: () -> Boolean = { true }) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            if (!enabled.invoke()) {
                Logger.warn("Clickstream not enabled, ignoring dispatch!")
                return
            }

            when (msg.what) {
                // enqueue a payload
                0 -> {
                    // A message whose obj is not a ClickStreamInfo is ignored apart from the debug
                    // log below.
                    val pageEvent: ClickStreamInfo? = msg.obj as? ClickStreamInfo
                    if (pageEvent != null) {
                        try {
                            dispatcher.openQueue()
                            dispatcher.enqueue(pageEvent)
                        } catch (e: IOException) {
                            Logger.error("Error occured while opening the file ${e.cause}:${e.message}")
                        } catch (e: Exception) {
                            Logger.error("Exception  ${e.cause}:${e.message}")
                        }
                    }
                    Logger.debug("Handler message to enqueue Request.")
                }
                // flush pending payloads
                1 -> {
                    // As on the enqueue path, an I/O failure is logged and does not propagate
                    // out of handleMessage.
                    try {
                        dispatcher.openQueue()
                        dispatcher.sendPending()
                    } catch (e: IOException) {
                        Logger.error("Error occured while opening the file ${e.cause}:${e.message}")
                    }
                }
                else -> throw AssertionError("Unknown dispatcher message: ${msg.what}")
            }
        }
    }
}
