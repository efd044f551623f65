/*
 * Gson model for the reply to a settings update: the request id, the status text, and the account,
 * setting and value that were applied. The properties are declared non-null, but Gson fills them
 * reflectively, so a missing JSON key can still leave one null.
 */
package com.alsabex.api.model.settings

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SettingsUpdateResponse(
    @SerializedName("request_id")
    val requestId: String,
    @SerializedName("setting_option")
    val settingOptionItem: SettingOptionItem,
    @SerializedName("status")
    val status: String) {

    @Keep
    data class SettingOptionItem(
        @SerializedName("account_number")
        val accountNumber: String,
        @SerializedName("setting")
        val setting: String,
        @SerializedName("value")
        val value: String)

}
