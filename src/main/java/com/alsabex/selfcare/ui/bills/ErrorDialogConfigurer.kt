package com.alsabex.selfcare.ui.bills

import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.dialogs.CommonDialog.Companion.CommonDialogConfig

// Fills the dialog from an error state, falling back to generic texts when it carries none
internal class ErrorDialogConfigurer(private val state: BillsViewModel.UiState) : (CommonDialogConfig) -> Unit {
    /**
     * The state must be an ErrorState; any other state makes the cast throw ClassCastException.
     */
    override fun invoke(config: CommonDialogConfig) {
        (state as BillsViewModel.UiState.ErrorState).run {
            config.apply {
                // A null title or message is replaced with the generic text; the dialog has only a
                // close button.
                title = this@run.title ?: getString("oops")
                message = this@run.message ?: getString("data_loading_error_message_title")
                positiveText = getString("close")
            }
        }
    }
}
