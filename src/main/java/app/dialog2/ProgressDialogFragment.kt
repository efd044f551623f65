package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.ButtonTextBaseBinding
import app.dialog.CommonDialogFragment
import app.util.FragmentUtils

class ProgressDialogFragment : CommonDialogFragment() {

  companion object {
    // Simple name of the companion object's own class
    val TAG = javaClass.simpleName

    /**
     * This data class only holds values; it has no build method, and the fragment reads its
     * arguments from the Bundle keys below.
     */
    data class Builder(
      private val title: String? = null,
      private val message: CharSequence? = null,
      private val positiveButtonText: String? = null,
      private val cancelable: Boolean = true,
      private val positiveButtonListener: (() -> Unit)? = null,
    )
  }

  private var positiveListener: (() -> Unit)? = null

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
      // The dialog takes 90% of the screen width, for example 972 px on a 1080 px screen, and
      // wraps its height.
      val width = FragmentUtils.getScreenWidth(requireContext()) * 0.9f
      with(window) {
        this?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background lets the layout's own background and shape show.
        this?.setBackgroundDrawableResource(android.R.color.transparent)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.getString("progress-dialog-title")?.let {
      binding.tvTitle.text = it
    }
    binding.tvTitle.isVisible = arguments?.getString("progress-dialog-title") != null
    arguments?.getCharSequence("progress-dialog-message")?.let {
      binding.tvSubtitle.text = it
    }
    binding.tvSubtitle.isVisible = arguments?.getCharSequence("progress-dialog-message") != null
    arguments?.getString("progress-dialog-positive-btn-text")?.let {
      binding.btnPositive.text = it
    }
    binding.btnPositive.isVisible =
        arguments?.getString("progress-dialog-positive-btn-text") != null
    binding.btnPositive.setOnClickListener {
      // positiveListener is never assigned here, so pressing the button only dismisses.
      positiveListener?.invoke()
      dismiss()
    }
    // getBoolean returns false when the key is missing, so the "?: true" fallback applies only
    // when arguments is null.
    isCancelable = arguments?.getBoolean("progress-dialog-cancelable") ?: true
  }
}
