/*
 * Serializable action payload naming one settings toggle; Gson writes and reads each enum constant
 * as the string in its SerializedName.
 */
package com.alsabex.api.model.common.actions

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Defaults to null; by default Gson leaves null fields out when writing and turns an unknown wire
 * string into null when reading.
 */
data class Toggle(
    @SerializedName("toggle_action")
    var toggleAction: Actions? = null
) : Serializable {
    /**
     * The SerializedName names are the wire values; constant names can differ from them.
     */
    enum class Actions {
        @SerializedName("enable_auto_boost_action_control")
        AUTO_BOOST_ENABLE,
        @SerializedName("disable_auto_boost_action_control")
        AUTO_BOOST_DISABLE,
        @SerializedName("enable_email_preference")
        ENABLE_EMAIL_PREFERENCE,
        @SerializedName("disable_email_preference")
        DISABLE_EMAIL_PREFERENCE,
        @SerializedName("enable_push_preference")
        ENABLE_PUSH_PREFERENCE,
        @SerializedName("disable_push_preference")
        DISABLE_PUSH_PREFERENCE,
        @SerializedName("enable_sms_preference")
        ENABLE_SMS_PREFERENCE,
        @SerializedName("disable_sms_preference")
        DISABLE_SMS_PREFERENCE,
        /**
         * These two wire values put enable or disable after the feature name, while the other
         * pairs put it first.
         */
        @SerializedName("data_analytics_enable")
        DATA_ANALYTICS_ENABLE,
        @SerializedName("data_analytics_disable")
        DATA_ANALYTICS_DISABLE,
        /**
         * Enabling the location preference is GET_GEOLOCATION and disabling it is
         * REMOVE_GEOLOCATION.
         */
        @SerializedName("enable_location_preference")
        GET_GEOLOCATION,
        @SerializedName("disable_location_preference")
        REMOVE_GEOLOCATION
    }
}
