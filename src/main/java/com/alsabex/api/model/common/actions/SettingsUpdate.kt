/*
 * Serializable action payload carrying a string-to-string map sent under the body key.
 */
package com.alsabex.api.model.common.actions

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SettingsUpdate(
    @SerializedName("body")
    var body: Map<String, String>
) : Serializable
