/*
 * Gson model of a SIM activation flag, false when missing, and its URL.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

class SimActivation {
    @SerializedName("enabled")
    val enabled: Boolean = false

    @SerializedName("activate_sim_url")
    val activateSimUrl: String? = null


}
