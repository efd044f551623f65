/*
 * Sends the chosen line back through the dialog's parent fragment manager as JSON, asks the host
 * to refresh the dashboard, and then closes the sheet.
 */
package com.alsabex.selfcare.v2.quiltV2.view.dialog

import com.alsabex.api.model.common.Action
import com.alsabex.modules.login.api.model.user.TelcoInfo
import com.google.gson.Gson

import androidx.core.os.bundleOf

class TelcoLineSelectionHandler(val dialog: MultiLineBottomSheetDialog) :
    MultiLineBottomSheetDialog.OnTelcoLineSelectedListener {


    override fun onTelcoLineSelected(telcoLine: TelcoInfo) {
        val telcoInfoJson = Gson().toJson(telcoLine)
        // Listeners registered for this request key receive the line as a Gson JSON string under
        // the bundle key.
        dialog.parentFragmentManager.setFragmentResult(
            "c_telco_profile_selected", bundleOf(
                "s_selected_telco_profile" to telcoInfoJson
            )
        )
        dialog.parentListener?.dispatch(Action("!refresh_dashboard"), null)
        dialog.dismiss()
    }
}
