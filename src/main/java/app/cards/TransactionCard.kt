/*
 * Gson model of a transaction card: data with title, subtitle, price, status, status text, date
 * and an optional logo, plus an optional action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Transaction display card
 */
class TransactionCard : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    /**
     * Price, status and date arrive as plain strings, and the JSON key logoImage fills imageUrl.
     */
    data class Data(
        @SerializedName("title") var title: String,
        @SerializedName("subtitle") var subtitle: String,
        @SerializedName("price") var price: String,
        @SerializedName("status") var status: String,
        @SerializedName("statusText") var statusText: String,
        @SerializedName("transactionDate") var transactionDate: String,
        @SerializedName("logoImage") var imageUrl: String? = null
    )
}
