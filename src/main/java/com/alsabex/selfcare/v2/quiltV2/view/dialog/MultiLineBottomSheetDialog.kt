/*
 * Shows a bottom sheet that lets the user pick one telco line from a MultilinePopup passed in
 * through its arguments. newInstance stores the popup as a Serializable under KEY. onCreateDialog
 * reads it back, and onCreateView, which runs afterwards, fills the title, the footer button text
 * and the line list from it. A single TelcoLineSelectionHandler bound to this dialog is given to
 * both the list adapter and the footer click listener. The host is kept as parentListener in
 * onAttach when it implements ActionListener.
 */
package com.alsabex.selfcare.v2.quiltV2.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import app.api.action.ActionListener
import app.dialog.BaseBottomSheetFragment
import app.adapters.SelectionClickListener
import app.remoteconfig.MultiLineConfig
import app.remoteconfig.RemoteConfigProxy
import app.shop.ui.LineSelectionAdapter
import app.binding.SwitchableScrollBinding

import com.alsabex.api.model.shop.MultilinePopup
import com.alsabex.modules.login.api.model.user.TelcoInfo
import com.google.android.material.bottomsheet.BottomSheetDialog

import pk.com.onic.R

class MultiLineBottomSheetDialog : BaseBottomSheetFragment() {

    /**
     * Callback for the line the user picked; TelcoLineSelectionHandler implements it.
     */
    interface OnTelcoLineSelectedListener {
        fun onTelcoLineSelected(telcoLine: TelcoInfo)
    }

    companion object {
        const val KEY = "multiline"

        /** A dialog that shows [popup], handed over in its arguments under [KEY]. */
        @JvmStatic
        fun newInstance(popup: MultilinePopup): MultiLineBottomSheetDialog =
            MultiLineBottomSheetDialog().apply {
                arguments = Bundle().apply { putSerializable(KEY, popup) }
            }
    }

    val remoteConfig: MultiLineConfig by lazy {
        RemoteConfigProxy.create(MultiLineConfig::class.java)
    }

    lateinit private var binding: SwitchableScrollBinding
    private var multilinePopup: MultilinePopup? = null

    var parentListener: ActionListener? = null
        private set

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogV1
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host is not an ActionListener, in which case the handler's dispatch
        // call is skipped.
        parentListener = context as? ActionListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // API 33 added the typed getSerializable overload; older versions use the untyped call
        // with a safe cast, which yields null on a type mismatch.
        multilinePopup = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(KEY, MultilinePopup::class.java)
        } else {
            arguments?.getSerializable(KEY) as? MultilinePopup
        }

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.multiline_bottom_sheet_dialog, container, false)
        binding = SwitchableScrollBinding.bind(view)
        // Without a popup, only the close icon gets wired and the sheet shows no content.
        multilinePopup?.let {
            binding.title.text = it.title
            val footer = binding.footer as Button
            footer.setText(it.ctaName)
            val selectionHandler = TelcoLineSelectionHandler(this)
            val recyclerView = binding.recycler
            val layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.layoutManager = layoutManager
            // No adapter is set when telcoLineDetails is null.
            recyclerView.adapter = it.telcoLineDetails?.let{ it1 -> LineSelectionAdapter(it1, selectionHandler) }
            recyclerView.setHasFixedSize(true)
            footer.setOnClickListener(SelectionClickListener(selectionHandler, 4))
        }

        binding.icon.setOnClickListener {
            dismiss()
        }
        return binding.root
    }
}
