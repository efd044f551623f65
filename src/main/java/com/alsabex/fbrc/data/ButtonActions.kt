/*
 * Lists the next, skip and back button actions; Gson maps each from its lowercase name, which
 * getValue also returns.
 */
package com.alsabex.fbrc.data

import com.google.gson.annotations.SerializedName

enum class ButtonActions(private val value: String) {
    @SerializedName("next")
    NEXT("next"),

    @SerializedName("skip")
    SKIP("skip"),

    @SerializedName("back")
    BACK("back");

    fun getValue(): String {
        return value
    }

    companion object
}
