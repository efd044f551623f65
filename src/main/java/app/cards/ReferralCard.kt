/*
 * Gson-parsed referral card with an optional action; its data carries a title, subtitle, referral
 * title and referral code, each nullable so any may be missing from the JSON.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ReferralCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    data class Data(
        @SerializedName("title")
        val title: String?,

        @SerializedName("subtitle")
        val subtitle: String?,

        @SerializedName("referralTitle")
        val referralTitle: String?,

        @SerializedName("referralCode")
        val referralCode: String?
    )
}
