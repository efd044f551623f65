package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

class ReferralCard : TypedResponse() {
    @b_2("data")
    val data: Data? = null

    @b_2("action")
    val action: Action? = null

    /**
     * Every field is nullable, including the referral code, so display must handle any subset.
     */
    data class Data(
        @b_2("title")
        val title: String?,

        @b_2("subtitle")
        val subtitle: String?,

        @b_2("referralTitle")
        val referralTitle: String?,

        @b_2("referralCode")
        val referralCode: String?
    )
}
