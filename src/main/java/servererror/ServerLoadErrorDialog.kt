/*
 * Builds the alert from its arguments each time it is created, so it survives recreation. A
 * missing response gives a dialog with no title or message.
 */
package servererror

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.alsabex.api.retrofit.response.RateLimitErrorResponse
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Tells the user the server is busy (too many requests): the title and description of the
 * RateLimitErrorResponse passed under "dialog_data_key".
 */
class ServerLoadErrorDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val response = arguments?.getParcelable<RateLimitErrorResponse>("dialog_data_key")
        // Cancellable unless the response sets dismissible to false; any missing link in the chain
        // counts as dismissible.
        val dismissible = response?.error?.action?.actionData?.overlayScreen?.dismissible ?: true
        isCancelable = dismissible
        // The OK button has no listener, so a tap only closes the dialog.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(response?.error?.title)
            .setMessage(response?.error?.subtitle)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
