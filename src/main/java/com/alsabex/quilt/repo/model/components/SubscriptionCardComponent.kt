/*
 * Gson model that pairs a nullable Data payload under "data" with an Action under "action". The
 * private setters keep both read-only outside the class, while Gson fills them by reflection.
 */
package com.alsabex.quilt.repo.model.components

import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class SubscriptionCardComponent : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null
        private set

    @SerializedName("action")
    var action: Action? = null
        private set

    /**
     * Every field is nullable, so a key missing from the JSON leaves that field null. Colors, logo
     * and icon are kept here as raw strings.
     */
    data class Data(
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("backgroundStatusColor") val backgroundStatusColor: String?,
        @SerializedName("statusTextColor") val statusTextColor: String?,
        @SerializedName("detail") val detail: String?,
        @SerializedName("subDetail") val subDetail: String?,
        @SerializedName("logo") val logo: String?,
        @SerializedName("icon") val icon: String?,
        @SerializedName("showSeparator") val showSeparator: Boolean?,
        @SerializedName("subscription") val subscription: SubscriptionTileCard.Data.Subscription?
    )
}
