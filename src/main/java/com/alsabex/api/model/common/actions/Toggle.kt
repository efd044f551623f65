package com.alsabex.api.model.common.actions

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

data class Toggle(
    @b_2("toggle_action")
    var toggleAction: Actions? = null
) : Serializable {
    /**
     * The b_2 names are the wire values; constant names can differ from them.
     */
    enum class Actions {
        @b_2("enable_auto_boost_action_control")
        AUTO_BOOST_ENABLE,
        @b_2("disable_auto_boost_action_control")
        AUTO_BOOST_DISABLE,
        @b_2("enable_email_preference")
        ENABLE_EMAIL_PREFERENCE,
        @b_2("disable_email_preference")
        DISABLE_EMAIL_PREFERENCE,
        @b_2("enable_push_preference")
        ENABLE_PUSH_PREFERENCE,
        @b_2("disable_push_preference")
        DISABLE_PUSH_PREFERENCE,
        @b_2("enable_sms_preference")
        ENABLE_SMS_PREFERENCE,
        @b_2("disable_sms_preference")
        DISABLE_SMS_PREFERENCE,
        @b_2("data_analytics_enable")
        DATA_ANALYTICS_ENABLE,
        @b_2("data_analytics_disable")
        DATA_ANALYTICS_DISABLE,
        /**
         * GET_GEOLOCATION and REMOVE_GEOLOCATION map to the location preference values, not
         * geolocation-named ones.
         */
        @b_2("enable_location_preference")
        GET_GEOLOCATION,
        @b_2("disable_location_preference")
        REMOVE_GEOLOCATION
    }
}
