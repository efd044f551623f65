/*
 * Turns each `ResultViewModel` result into changes on a `MVVMBaseFragmentV3`'s shared
 * swipe-refresh and error-panel views. Failures are mapped to localized text and shown in one of
 * three ways, chosen by the fragment's flags: a bottom sheet, a centered dialog, or the inline
 * error panel. Data results go to `onContentViewReady`.
 */
package com.alsabex.selfcare.ui.fragment

import android.view.View
import app.ui.UiUtils
import app.viewmodel.ResultViewModel.Result
import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.dialogs.CommonBottomDialog
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import errors.ErrorMapper

class InitObserveObserver(private val fragment: MVVMBaseFragmentV3) : (Any?) -> Unit {

  override fun invoke(it: Any?) {
    // Any value that is not a `Result`, including null, makes this cast throw.
    when (val result = it as Result) {
      Result.Loading -> {
        fragment.bBinding.swipeRefresh.isRefreshing = false
        fragment.bErrorBinding.flBaseError.visibility = View.GONE
      }

      is Result.Failure -> {
        fragment.bBinding.swipeRefresh.isRefreshing = false
        val error = result.error
        // `requireContext` throws if a failure arrives after the fragment is detached.
        val mappedError = ErrorMapper.map(error, fragment.requireContext()).toMappedError()
        if (fragment.useDialogForError()) {
          if (fragment.useBottomSheet()) {
            // Only the bottom sheet checks `isDialogShowing`. The centered dialog below is shown
            // on every failure, so repeated failures can stack dialogs.
            if (!fragment.isDialogShowing) {
              val bottomSheet = CommonBottomDialog.make(BottomErrorConfig(mappedError))
              bottomSheet.show(fragment.parentFragmentManager, CommonBottomDialog.TAG)
            }
          } else {
            CommonDialog.make(CommonErrorConfig(mappedError))
                .show(fragment.parentFragmentManager, CommonDialog.TAG)
          }
        } else {
          fragment.bErrorBinding.errorTitle.text = getString(mappedError.titleKey())
          fragment.bErrorBinding.errorMessage.text =
                  getString(mappedError.messageKey())
          fragment.bErrorBinding.flBaseError.visibility = View.VISIBLE
        }
      }

      Result.Cleared -> {
        UiUtils.hideKeyboard(fragment.view)
        // `Cleared` is the only branch that may leave the spinner running, and it does so when
        // `shouldRefresh()` is true.
        fragment.bBinding.swipeRefresh.isRefreshing = fragment.shouldRefresh()
        fragment.bErrorBinding.flBaseError.visibility = View.GONE
      }

      is Result.Data<*> -> {
        fragment.bBinding.swipeRefresh.isRefreshing = false
        fragment.bErrorBinding.flBaseError.visibility = View.GONE
        fragment.onContentViewReady(result.response)
      }

      is Result.Success -> {
        throw NotImplementedError()
      }
    }
  }
}
