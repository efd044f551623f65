/*
 * Gson model of a force-update rule: integer version and priority, plus a store URL.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

data class AppForceUpdate(
    @SerializedName("version") val version: Int,
    @SerializedName("priority")val priority: Int,
    @SerializedName("store_url")val storeUrl: String
)
