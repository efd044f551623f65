/*
 * Shows a simple dialog whose optional title, message and single action button come from fragment
 * arguments, and hides each view whose argument is absent. Tapping the button runs
 * positiveListener, if one was set, then dismisses the dialog. onStart sizes the window to 90% of
 * the screen width with a transparent background.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.ButtonTextBaseBinding
import app.dialog.CommonDialogFragment
import app.ui.UiUtils as FragmentUtils

class ProgressDialogFragment : CommonDialogFragment() {

  companion object {
    // Simple name of the companion object's own class
    val TAG = javaClass.simpleName

    /**
     * Holds the same settings as the fragment arguments in mutable fields, and cancelable defaults
     * to true.
     */
    data class Builder(
      var title: String? = null,
      var message: CharSequence? = null,
      var positiveButtonText: String? = null,
      var cancelable: Boolean = true,
      var positiveButtonListener: (() -> Unit)? = null,
    )
  }

  var positiveListener: (() -> Unit)? = null

  private lateinit var binding: ButtonTextBaseBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ButtonTextBaseBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    dialog?.apply {
      val width = FragmentUtils.getScreenWidth(requireContext()) * 0.9f
      with(window) {
        this?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        this?.setBackgroundDrawableResource(android.R.color.transparent)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.getString("progress-dialog-title")?.let {
      binding.titleText.text = it
    }
    binding.titleText.isVisible = arguments?.getString("progress-dialog-title") != null
    // getCharSequence keeps any spans, so a styled message displays as styled.
    arguments?.getCharSequence("progress-dialog-message")?.let {
      binding.messageText.text = it
    }
    binding.messageText.isVisible = arguments?.getCharSequence("progress-dialog-message") != null
    arguments?.getString("progress-dialog-positive-btn-text")?.let {
      binding.actionButton.text = it
    }
    binding.actionButton.isVisible =
        arguments?.getString("progress-dialog-positive-btn-text") != null
    binding.actionButton.setOnClickListener {
      positiveListener?.invoke()
      // The listener runs before dismiss.
      dismiss()
    }
    // When a Bundle exists but has no such key, getBoolean returns false, so the true fallback
    // applies only when there are no arguments at all.
    isCancelable = arguments?.getBoolean("progress-dialog-cancelable") ?: true
  }
}
