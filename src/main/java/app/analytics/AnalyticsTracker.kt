/*
 * Builds click-stream records of user actions and posts them as messages to the instrumentation
 * dispatcher's handler. Every report path ends in reportClickStream. It wraps the action details
 * and an optional chain of named view nodes into a timestamped ClickStreamInfo, logs it as
 * pretty-printed JSON and sends it as a what-0 message. The string-resource variants first resolve
 * their ids through the dispatcher and return early while instrumentation is null. The message
 * variant also posts an empty what-1 message after the record.
 */
package app.analytics

import androidx.annotation.StringRes
import com.alsabex.instrumentation.PageInstrumentationDispatcher
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.service.model.ClickStreamInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.Logger2 as Pike
import mi.CrashReporter
import z5.ActionDetails
import z5.ClickStreamActivity
import z5.ViewNode

@Instrumented
object AnalyticsTracker {
    private val gson: Gson = GsonBuilder().setPrettyPrinting().create()

    /**
     * Shared by every report; it must be set before reporting, or no message is sent.
     */
    @JvmField
    var instrumentation: PageInstrumentationDispatcher? = null

    @JvmStatic
    @JvmOverloads
    fun report(
        uuid: String,
        identifierType: ViewIdentifierType,
        resId: Int? = null,
        actionType: UserAction,
        data: List<String>? = null
    ) {
        // Delegates with a null value and a null resId.
        reportClickStream(uuid, identifierType, null, actionType, data, null)
    }

    @JvmStatic
    @JvmOverloads
    fun reportClickStream(
        uuid: String,
        identifierType: ViewIdentifierType,
        resId: Int? = null,
        actionType: UserAction,
        data: List<String>? = null,
        value: Any?
    ) {
        try {
            val actionDetails = ActionDetails(uuid, identifierType.name, resId, actionType.name, value)
            val dataCopy = ArrayList<String>()
            if (data != null) {
                dataCopy.addAll(data)
            }
            // The copy is made read-only, so later changes to the caller's list cannot alter the
            // node chain built below.
            val nodeNames: List<String> = java.util.Collections.unmodifiableList(dataCopy)
            // Chain the names into nested view nodes, each name one level deeper
            var rootNode: ViewNode? = null
            // For example, data ["Home","Menu","Save"] gives Home with child Menu with child Save.
            // Null or empty data leaves rootNode null.
            if (nodeNames.isNotEmpty()) {
                val iterator = nodeNames.listIterator()
                var node = ViewNode()
                rootNode = node
                while (iterator.hasNext()) {
                    node.name = iterator.next()
                    // A child is created only when another name follows, so the last node has no
                    // child.
                    if (iterator.hasNext()) {
                        node.child = ViewNode()
                        node = node.child!!
                    }
                }
            }
            val activity = ClickStreamActivity(actionDetails, rootNode)
            val hike = ClickStreamInfo(System.currentTimeMillis(), activity)
            Pike.tag("INSTRUMENTATION").d(gson.toJson(hike.activity))
            // A null instrumentation throws here; the catch below handles it, so nothing is sent.
            val dispatchHandler = instrumentation!!.dispatchHandler
            dispatchHandler.sendMessage(
                dispatchHandler.obtainMessage(
                    0,
                    hike
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                // If the crash reporter throws IllegalStateException, that failure is dropped and
                // the report is simply lost.
                CrashReporter.getInstance().log(e.toString())
            } catch (ignored: IllegalStateException) {
            }
        }
    }

    /**
     * Resolves stringRes through the dispatcher's context and each data id through
     * instrumentation.getString, then reports with the given value map. Null data means no node
     * chain is built.
     */
    fun reportStringRes(
        @StringRes stringRes: Int,
        identifierType: ViewIdentifierType,
        actionType: UserAction,
        resId: Int? = null,
        data: List<Int>? = null,
        value: Map<String, Any?>? = null
    ) {
        val dispatcher = instrumentation
        if (dispatcher != null) {
            val identifierString = dispatcher.context.getString(stringRes)
            val dataStringList: ArrayList<String>?
            if (data != null) {
                dataStringList = ArrayList()
                for (i in data) {
                    dataStringList.add(instrumentation!!.getString(i))
                }
            } else {
                dataStringList = null
            }
            reportClickStream(identifierString, identifierType, null, actionType, dataStringList, value)
        }
    }

    /**
     * Reports like reportStringRes but with a null value, then posts an empty what-1 message on
     * the same handler. The handler therefore receives it after the click-stream message.
     */
    @JvmStatic
    fun reportStringResWithMessage(
        @StringRes stringRes: Int,
        identifierType: ViewIdentifierType,
        actionType: UserAction,
        resId: Int? = null,
        data: List<Int>? = null,
        value: Map<String, Any?>? = null
    ) {
        val dispatcher = instrumentation
        if (dispatcher != null) {
            val identifierString = dispatcher.context.getString(stringRes)
            val dataStringList: ArrayList<String>?
            if (data != null) {
                dataStringList = ArrayList()
                for (i in data) {
                    dataStringList?.add(instrumentation!!.getString(i))
                }
            } else {
                dataStringList = null
            }
            reportClickStream(identifierString, identifierType, null, actionType, dataStringList, null)
            // Reads instrumentation again before posting the what-1 message.
            val current = instrumentation
            if (current != null) {
                val dispatchHandler = current.dispatchHandler
                dispatchHandler.sendMessage(
                    dispatchHandler.obtainMessage(
                        1
                    )
                )
            }
        }
    }
}
