/*
 * Base fragment for reward screens that mirrors a shared view model's state flow with a progress
 * dialog, and offers a helper that shows a common dialog. setBaseViewModel must run before
 * initObservers, because the lateinit field is read once collection starts. A ShowDialog state
 * replaces any progress dialog already open, and any other state dismisses it.
 */
package com.alsabex.selfcare.v2.dashboard.reward

import android.os.Bundle
import androidx.annotation.DrawableRes
import app.callbacks.DelegatingCallback
import app.dialog2.ProgressDialogFragment
import app.ui.DrawableUtils
import androidx.lifecycle.lifecycleScope
import com.alsabex.localization.getString
import com.alsabex.localization.localize
import com.alsabex.selfcare.ui.fragment.BaseFragment2
import com.alsabex.selfcare.v2.dashboard.reward.viewmodel.BaseRewardViewModel
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

abstract class BaseRewardFragment<VM : BaseRewardViewModel<*>> : BaseFragment2() {

    /**
     * Assigned only through setBaseViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var baseViewModel: BaseRewardViewModel<*>
        private set
    /**
     * The progress dialog currently shown, or null when none is open.
     */
    private var progressDialog: ProgressDialogFragment? = null

    open fun initObservers() {
        // Collection pauses while the view is below STARTED and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // distinctUntilChanged drops a state equal to the previous one, so a repeated
            // ShowDialog does not recreate the dialog; collectLatest cancels handling of an older
            // state when a newer one arrives.
            baseViewModel.state.distinctUntilChanged().collectLatest { action ->
                if(action is BaseRewardViewModel.ViewState.ShowDialog) {
                    val builder = ProgressDialogFragment.Companion.Builder().apply {
                        title = getString(action.title)
                        message = getString(action.message)
                        cancelable = false
                    }

                    val args = Bundle().apply {
                        putString("progress-dialog-title", builder.title)
                        putCharSequence("progress-dialog-message", builder.message)
                        putString("progress-dialog-positive-btn-text", builder.positiveButtonText)
                        putBoolean("progress-dialog-cancelable", builder.cancelable)
                    }

                    // The previous dialog is dismissed first so two progress dialogs never stack.
                    progressDialog?.dismiss()
                    progressDialog = ProgressDialogFragment().apply {
                        arguments = args
                        positiveListener = builder.positiveButtonListener
                    }

                    progressDialog?.show(parentFragmentManager, ProgressDialogFragment.TAG)
                } else {
                    // Any other state hides the progress dialog if one is shown
                    progressDialog?.dismiss()
                    progressDialog = null
                }

            }
        }
    }

    fun setBaseViewModel(viewModel: BaseRewardViewModel<*>) {
        this.baseViewModel = viewModel
    }

    fun showDialog(
        title: String, subtitle: String,
        @DrawableRes image: Int,
        buttonText: String?,
        dialogCallbackKey: Int,
        result: ((dialogCallbackKey: Int) -> Unit)?
    ) {
        CommonDialog.make {
            this.title = title
            this.message = subtitle
            this.image = DrawableUtils.fromResource(image)
            this.positiveButtonText = buttonText?.localize()
        }.apply {
            // The key is handed back to the result lambda, so a caller can tell which dialog
            // answered; result may be null.
            this.callback = DelegatingCallback(result, dialogCallbackKey)
        }.show(parentFragmentManager, CommonDialog.TAG)

    }

}
