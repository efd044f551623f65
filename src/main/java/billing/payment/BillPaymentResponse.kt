/*
 * Payment result with a code, message, title and error, which can be turned into a popup action
 * that shows the title and message.
 */
package billing.payment

import android.content.Context
import app.error.ErrorInfo
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import pk.com.onic.R

data class BillPaymentResponse(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("error")
    var error: ErrorInfo? = null
) {
    /**
     * Builds a popup that takes its title and description from this response and has one button,
     * labelled from btn_awesome, that runs a quit action.
     */
    fun toActionData(context: Context): Action.Data {
        return Action.Data(
            popup = Action.Popup(
                button = Action.Button(
                    title = context.getString(R.string.btn_awesome),
                    action = Action("quit")
                ),
                title = title,
                description = message
            )
        )
    }
}
