package subscription

import java.util.UUID as UuidGenerator
import com.google.gson.annotations.SerializedName as b_2

/**
 * The default draws a fresh uuid per instance, so omitting it gives each request its own id.
 */
data class SubscriptionActivationRequest(
            @b_2("productId") val productId: String,
            @b_2("uuid") val uuid: String = UuidGenerator.randomUUID().toString()
        )
