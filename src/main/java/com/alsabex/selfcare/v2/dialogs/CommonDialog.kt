/*
 * A dialog fragment whose texts, image and positive-button visibility travel in its arguments
 * Bundle, while its listeners are set as plain fields. CommonDialogBuilder.make fills both from a
 * config block. onViewCreated shows or hides each view by whether its value exists and wires the
 * buttons. A button click runs the listeners first, then sends a result to the target fragment,
 * and then dismisses unless state is already saved.
 */
package com.alsabex.selfcare.v2.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.databinding.DialogCardBaseBinding
import app.dialog.CommonDialogFragment
import com.bumptech.glide.Glide
import pk.com.onic.R
import java.io.Serializable

/**
 * Centered card dialog with a title, an optional image, a body text and up to two buttons. Built
 * with make {} (or create), whose config takes the texts under several names. The positive button
 * sends RESULT_OK and the negative one RESULT_CANCELED to the target fragment, if one is set.
 */
class CommonDialog : CommonDialogFragment() {

    /**
     * An image given either as a drawable resource or as a URL.
     */
    sealed class AndroidResource<I, S> : Serializable {
        /**
         * A drawable resource id, shown with setImageResource.
         */
        class IntResource(val id: Int) : AndroidResource<Int, String>()
        /**
         * An image URL or path, loaded through Glide.
         */
        class StringResource(val id: String) : AndroidResource<Int, String>()
    }

    /**
     * Single-method listener types. ButtonClickListener, ButtonListener, OnConfirmListener,
     * Callback, OnActionListener, ActionListener and Listener each back one slot that firePositive
     * or a button calls.
     */
    fun interface ButtonClickListener { fun onButtonClick() }
    fun interface ButtonListener { fun onButtonClicked() }
    fun interface OnConfirmListener { fun onConfirm() }
    fun interface Callback { fun onResult() }
    fun interface ActionListener { fun onAction() }
    fun interface OnActionListener { fun openLink() }
    fun interface Listener { fun onClick() }
    fun interface ClickListener : Listener
    fun interface ItemFilter { fun test(obj: Any?): Boolean }

    /**
     * Run by the positive button before the result is sent; by default it runs every positive
     * listener set on this dialog.
     */
    @JvmField
    var buttonClickListener: ButtonClickListener? = ButtonClickListener { firePositive() }

    /**
     * Filled from the config's callback by make.
     */
    private var buttonListener: ButtonListener? = null
    /**
     * Filled from the config's onPositive by make.
     */
    private var confirmListener: OnConfirmListener? = null
    /**
     * Filled from the config's positiveListener by make.
     */
    private var positiveListener: ButtonClickListener? = null
    var callback: Callback? = null
    var positiveCallback: OnActionListener? = null
    /**
     * Runs on the negative button before RESULT_CANCELED is sent.
     */
    var negativeCallback: Listener? = null
    var listener: Listener? = null
    private var dialogListener: ActionListener? = null
    /**
     * Runs on every dismiss, including the button clicks and, when cancelable, back or an outside
     * tap.
     */
    private var dismissListener: Listener? = null

    private lateinit var binding: DialogCardBaseBinding

    fun setDialogListener(listener: ActionListener?) {
        dialogListener = listener
    }

    fun setDismissListener(listener: Listener?) {
        dismissListener = listener
    }

    /**
     * Runs only through the default buttonClickListener, so assigning another buttonClickListener
     * skips all of these. The slots fire in the order written, and a null slot is skipped.
     */
    private fun firePositive() {
        buttonListener?.onButtonClicked()
        positiveListener?.onButtonClick()
        confirmListener?.onConfirm()
        callback?.onResult()
        positiveCallback?.openLink()
        dialogListener?.onAction()
        listener?.onClick()
    }

    /**
     * Hands the result code to the target fragment, as onActivityResult would.
     */
    fun sendResult(resultCode: Int) {
        // Sends no data; without a target fragment nothing is delivered.
        targetFragment?.onActivityResult(targetRequestCode, resultCode, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.common_dialog, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A transparent window lets the card layout's own shape show instead of the default dialog
        // frame.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Each text view is hidden when its argument is absent, so an unset negativeText gives a
        // one-button dialog.
        binding.title.setTextOrHide(args.getCharSequence(KEY_TITLE))
        binding.subtitle.setTextOrHide(args.getCharSequence(KEY_MESSAGE))
        binding.positiveButton.setTextOrHide(args.getCharSequence(KEY_POSITIVE))
        // The visibility flag overrides the text: a false flag hides the positive button even when
        // it has text.
        if (!args.getBoolean(KEY_POSITIVE_VISIBLE, true)) binding.positiveButton.isVisible = false
        binding.negativeButton.setTextOrHide(args.getCharSequence(KEY_NEGATIVE))

        // A missing image hides the image view; the cast takes either resource kind.
        val image = args.getSerializable(KEY_IMAGE) as AndroidResource<*, *>?
        binding.image.isVisible = image != null
        when (image) {
            is AndroidResource.IntResource -> binding.image.setImageResource(image.id)
            is AndroidResource.StringResource -> Glide.with(this).load(image.id).into(binding.image)
            null -> {}
        }

        binding.positiveButton.setOnClickListener {
            // The button callback runs before the result is sent.
            buttonClickListener?.onButtonClick()
            sendResult(Activity.RESULT_OK)
            // Dismissing after the state is saved would commit a fragment transaction too late,
            // which throws; in that case the dialog stays open.
            if (!parentFragmentManager.isStateSaved) dismiss()
        }
        binding.negativeButton.setOnClickListener {
            negativeCallback?.onClick()
            sendResult(Activity.RESULT_CANCELED)
            if (!parentFragmentManager.isStateSaved) dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onClick()
    }

    /**
     * Hides the view on null but keeps it for an empty string.
     */
    private fun android.widget.TextView.setTextOrHide(value: CharSequence?) {
        text = value
        isVisible = value != null
    }

    companion object {
        const val TAG = "CommonDialog"
        /**
         * Same tag under a second name.
         */
        const val CommonDialogTag = TAG

        private const val KEY_TITLE = "common-dialog-title"
        private const val KEY_MESSAGE = "common-dialog-message"
        private const val KEY_POSITIVE = "common-dialog-positive-btn-text"
        private const val KEY_NEGATIVE = "common-dialog-negative-btn-text"
        private const val KEY_POSITIVE_VISIBLE = "common-dialog-positive-btn-visible"
        private const val KEY_IMAGE = "common-dialog-image"

        @JvmField
        val builder = CommonDialogBuilder

        /**
         * make and create are the same; both build through CommonDialogBuilder.
         */
        fun make(config: CommonDialogBuilder.CommonDialogConfig.() -> Unit) = builder.make(config)

        fun create(config: CommonDialogBuilder.CommonDialogConfig.() -> Unit) = builder.make(config)

        /**
         * The dialog's slots. Callers name the body, the buttons and the image in several ways;
         * every name of a slot reads and writes the same value.
         */
        open class CommonDialogConfig {
            var title: CharSequence? = null
            var message: CharSequence? = null
            var positiveText: CharSequence? = null
            var negativeText: CharSequence? = null
            var image: AndroidResource<Int, String>? = null
            var isPositiveBtnVisible: Boolean = true
            var cancelable: Boolean = true
            var callback: ButtonListener? = null
            var positiveListener: ButtonClickListener? = null
            var onPositive: OnConfirmListener? = null

            // Delegated properties: every name here reads and writes message, so setting body =
            // "x" and then subtitle = "y" leaves the message as "y".
            var description by this::message
            var body by this::message
            var subtitle by this::message
            // All seven names write positiveText, and whichever is set last wins.
            var positiveButtonText by this::positiveText
            var positiveButton by this::positiveText
            var buttonText by this::positiveText
            var button by this::positiveText
            var closeButton by this::positiveText
            var closeText by this::positiveText
            var action2 by this::positiveText
            var negativeButtonText by this::negativeText
            var negativeButton by this::negativeText
            var icon by this::image
        }

        /**
         * Lets CommonDialogBuilder.CommonDialogConfig extend the config while keeping the same
         * simple name.
         */
        open class Builder : CommonDialogConfig()
    }

    object CommonDialogBuilder {
        class CommonDialogConfig : Companion.Builder()

        /**
         * Applies the caller's block to a new config and copies its values: texts, visibility and
         * image go into the arguments, listeners into fields.
         */
        fun make(block: CommonDialogConfig.() -> Unit): CommonDialog {
            val config = CommonDialogConfig().apply(block)
            val dialog = CommonDialog()
            dialog.arguments = Bundle().apply {
                putCharSequence(KEY_TITLE, config.title)
                putCharSequence(KEY_MESSAGE, config.message)
                putCharSequence(KEY_POSITIVE, config.positiveText)
                putCharSequence(KEY_NEGATIVE, config.negativeText)
                putBoolean(KEY_POSITIVE_VISIBLE, config.isPositiveBtnVisible)
                // The image goes in as Serializable, which AndroidResource implements.
                putSerializable(KEY_IMAGE, config.image)
            }
            // Listeners are plain fields, so they do not survive the dialog being recreated.
            dialog.buttonListener = config.callback
            dialog.confirmListener = config.onPositive
            dialog.positiveListener = config.positiveListener
            /**
             * Copied onto the dialog, so a config with cancelable false also blocks back and
             * outside taps.
             */
            dialog.isCancelable = config.cancelable
            return dialog
        }

        fun create(block: CommonDialogConfig.() -> Unit) = make(block)
    }
}
