/*
 * Holds an event name and its string data under the JSON keys evtName and evtData.
 */
package com.alsabex.instrumentation.clevertap.model

import com.google.gson.annotations.SerializedName

class Analytics {
    @SerializedName("evtName")
    lateinit var eventName: String

    @SerializedName("evtData")
    lateinit var data: Map<String, String>

    override fun toString(): String {
        // Prints, for example, "evtName = x, data =[a:1,b:2]".
        return data.entries.joinToString(",", "evtName = $eventName, data =[", "]") { e ->
            "${e.key}:${e.value}"
        }
    }
}
