/*
 * Request body naming a product; any instance built without an explicit uuid gets a fresh random
 * UUID string.
 */
package subscription

import java.util.UUID
import com.google.gson.annotations.SerializedName

data class SubscriptionActivationRequest(
            @SerializedName("productId") val productId: String,
            @SerializedName("uuid") val uuid: String = UUID.randomUUID().toString()
        )
