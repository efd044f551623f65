/*
 * Shows a bottom sheet with an optional title, message, image and up to two buttons, set up
 * through a builder lambda. create fills a Builder, copies its plain values into the fragment's
 * argument Bundle and assigns the listeners straight to fields. onViewCreated later reads that
 * Bundle to set each view's text, image and visibility. The listeners live only in fields, so only
 * instances built by create get them. onCreateView must run before onViewCreated, because it
 * initializes the lateinit binding that every later step uses.
 */
package com.alsabex.selfcare.v2.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import app.dialog.BaseBottomSheetFragment
import databinding.CommonBottomDialogBinding
import pk.com.onic.R

class CommonBottomDialog : BaseBottomSheetFragment() {

    companion object {

        val TAG = javaClass.simpleName

        data class Builder(
            var title: String? = null,
            var message: String? = null,
            var image: CommonDialog.AndroidResource<Int, String>?=null,
            var positiveButtonText: String? = null,
            var isPositiveBtnVisible:Boolean = true,
            var negativeButtonText: String? = null,
            var cancelable:Boolean = true,
            var positiveButtonListener: PositiveButtonListener? = null,
            var negativeButtonListener: NegativeButtonListener? = null,
            var crossButtonListener: CrossButtonListener? = null,
        )

        /**
         * Runs the lambda on a fresh Builder, so unset properties keep their defaults; for example
         * create { title = "Hi" } leaves message null, and the subtitle is later hidden.
         */
        fun create(function: Builder.() -> Unit): CommonBottomDialog {
            val dialogBuilder = Builder().apply(function)
            val dialog = CommonBottomDialog()
            dialog.arguments = Bundle().apply {
                putString("progress-dialog-title", dialogBuilder.title)
                putString("progress-dialog-message", dialogBuilder.message)
                putString("progress-dialog-positive-btn-text", dialogBuilder.positiveButtonText)
                putString("progress-dialog-negative-btn-text", dialogBuilder.negativeButtonText)
                // Despite the key name, the stored value is the visibility flag of the positive button
                putBoolean("common-dialog-hide-positive-btn",dialogBuilder.isPositiveBtnVisible)
                putBoolean("progress-dialog-cancelable",dialogBuilder.cancelable)
                putSerializable("common-dialog-image",dialogBuilder.image)
            }
            /**
             * The Bundle holds no listeners; they are carried only by these field assignments.
             */
            dialog.positiveListener = dialogBuilder.positiveButtonListener
            dialog.negativeListener = dialogBuilder.negativeButtonListener
            dialog.crossListener = dialogBuilder.crossButtonListener
            return dialog
        }
    }

    private lateinit var binding: CommonBottomDialogBinding
    var positiveListener: PositiveButtonListener? = null
    var negativeListener: NegativeButtonListener? = null
    var crossListener: CrossButtonListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called here, before the dialog is created, for the bottom-sheet style
        // to take effect.
        setStyle(STYLE_NORMAL,R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to the container, and then bound; touching
        // binding before this line throws because it is lateinit.
        val view = inflater.inflate(R.layout.common_bottom_dialog, container, false)
        binding = CommonBottomDialogBinding.bind(view)
        return view;
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Positive runs its listener first and then dismisses; the close and negative buttons
        // below only dismiss.
        binding.btnPositive.setOnClickListener {
            positiveListener?.onClick()
            dialog?.dismiss()
        }
        binding.dismissBtn.setOnClickListener {
            dialog?.dismiss()
        }
        binding.btnNegative.setOnClickListener {
            dialog?.dismiss()
        }

        binding.tvTitle.apply {
            // Gives VISIBLE only when arguments exist and the key holds a non-null string, setting
            // the text as a side effect; a null title makes let return null, so the elvis picks
            // GONE.
            visibility =  this@CommonBottomDialog.arguments?.run {
                getString("progress-dialog-title")?.let {
                    binding.tvTitle.text = it
                    View.VISIBLE
                }
            } ?: View.GONE
        }

        binding.tvSubtitle.apply {
            visibility =  this@CommonBottomDialog.arguments?.run {
                getString("progress-dialog-message")?.let {
                    binding.tvSubtitle.text = it
                    View.VISIBLE
                }
            } ?: View.GONE
        }

        // The visibility set here is replaced by the next block, so only the text assignment
        // lasts.
        binding.btnPositive.apply {
            visibility = arguments?.run {
                getString("progress-dialog-positive-btn-text")?.let {
                    binding.btnPositive.text = it
                    View.VISIBLE
                }
            } ?: View.GONE
        }
        // The explicit visibility flag overrides the visibility derived from the button text
        binding.btnPositive.apply {
            // getBoolean returns false for a missing key; arguments from create always hold it,
            // and with no arguments the button defaults to visible.
            val isVisible = arguments?.getBoolean("common-dialog-hide-positive-btn") ?: true
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }


        // Negative visibility depends only on its text, so a null negativeButtonText hides the
        // button.
        binding.btnNegative.apply {
            visibility = arguments?.run {
                getString("progress-dialog-negative-btn-text")?.let {
                    binding.btnNegative.text = it
                    View.VISIBLE
                }
            } ?: View.GONE
        }


        binding.ivImage.apply {
            visibility = arguments?.run {
                // Both resource variants hand their id to Glide, which loads into ivImage; a null
                // image leaves let with null, so the view is GONE.
                getSerializable("common-dialog-image")?.let{ data ->
                    data as CommonDialog.AndroidResource<*, *>
                              when (data) {
                        is CommonDialog.AndroidResource.StringResource -> {
                            Glide.with(this@CommonBottomDialog)
                                .load(data.id)
                                .into(binding.ivImage)
                        }
                        is CommonDialog.AndroidResource.IntResource -> {
                            Glide.with(this@CommonBottomDialog).load(data.id)
                                .into(binding.ivImage)
                        }
                    }
                    View.VISIBLE
                }
            } ?: View.GONE
        }
    }

    /**
     * Only this interface declares a method; the negative and cross interfaces below are empty.
     */
    interface PositiveButtonListener {
        fun onClick()
    }

    interface NegativeButtonListener
    interface CrossButtonListener
}
