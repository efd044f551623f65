/*
 * make packs the caller's OttArguments into the fragment's arguments Bundle, and onViewCreated
 * reads them back by the same keys to fill the views. A missing string hides its view, and the
 * subtitle joins the message and the expiry text. The positive button dispatches the stored action
 * with the extra bundle through the host's ActionListener and then closes the sheet.
 */
package com.alsabex.selfcare.v2.user.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.api.action.ActionListener
import app.dialog.BaseBottomSheetFragment
import billing.OttResponse
import com.alsabex.api.model.common.Action
import com.alsabex.localization.localize
import pk.com.onic.R

/**
 * Sheet for the dashboard action "ott_popup": title, description and the offer's expiry text, a
 * button that dispatches the popup's action and a text button that closes the sheet.
 */
class OttDialogFragment : BaseBottomSheetFragment() {

    @JvmField
    var actionListener: ActionListener? = null

    val viewModel: OttViewModel by viewModels()

    /** The one-time token request this dialog was opened for; its id goes out with the typed code. */
    lateinit var ottRequest: OttResponse

    class OttArguments {
        var title: String? = null
        var subtitle: String? = null
        var expiryMessage: String? = null
        var type: String? = null
        var positiveAction: Action? = null
        var positiveLabel: String? = null
        var negativeLabel: String? = null
        var bundle: Bundle? = null
    }

    companion object {
        const val TAG = "OttDialogFragment"

        /**
         * The values travel in the arguments Bundle, so they come back with the fragment after
         * recreation; positiveAction is stored with putSerializable.
         */
        fun make(config: OttArguments.() -> Unit): OttDialogFragment =
            OttDialogFragment().apply {
                val args = OttArguments().apply(config)
                arguments = Bundle().apply {
                    putString("x_title", args.title)
                    // This key uses a hyphen, unlike the others, and onViewCreated reads the same
                    // "x-msg", so both spellings must change together.
                    putString("x-msg", args.subtitle)
                    putString("x_expiry", args.expiryMessage)
                    putString("x_type", args.type)
                    putSerializable("x_pos_action", args.positiveAction)
                    putString("x_pos_btn", args.positiveLabel)
                    putString("x_neg_btn", args.negativeLabel)
                    putBundle("x_bundle", args.bundle)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the host does not implement ActionListener, and the positive button
        // then only dismisses the sheet.
        actionListener = context as? ActionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dashboard_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindText(view.findViewById(R.id.tvTitle), arguments?.getString("x_title"))
        // Each part is localized and nulls are dropped: message "A" with expiry "B" gives "A\nB",
        // and a single present part is shown alone. Both missing gives an empty string, which
        // becomes null so the subtitle is hidden.
        val message = listOfNotNull(arguments?.getString("x-msg")?.localize(),
            arguments?.getString("x_expiry")?.localize()).joinToString("\n")
        bindText(view.findViewById(R.id.tvSubtitle), message.ifEmpty { null })
        view.findViewById<ImageView>(R.id.dismiss_btn).setOnClickListener { dismiss() }
        view.findViewById<Button>(R.id.btnPositive).apply {
            bindText(this, arguments?.getString("x_pos_btn"))
            // The action is read at click time. If it is absent or not an Action, nothing is
            // dispatched, but the sheet still closes.
            setOnClickListener {
                (arguments?.getSerializable("x_pos_action") as? Action)?.let {
                    actionListener?.dispatch(it, arguments?.getBundle("x_bundle"))
                }
                dismiss()
            }
        }
        view.findViewById<Button>(R.id.btnNegative).apply {
            bindText(this, arguments?.getString("x_neg_btn"))
            setOnClickListener { dismiss() }
        }
    }

    private fun bindText(view: TextView, text: String?) {
        view.text = text?.localize()
        // Visibility follows the raw text: null hides the view, while an empty string keeps it
        // visible.
        view.visibility = if (text == null) View.GONE else View.VISIBLE
    }
}
