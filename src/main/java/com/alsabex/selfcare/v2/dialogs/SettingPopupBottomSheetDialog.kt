/*
 * A bottom sheet that lays out a setting's popup texts in a vertical list built in code, with one
 * button at the end. The button sends the setting's productAction to the host activity, if that
 * activity is an ActionListener, and closes the sheet.
 */
package com.alsabex.selfcare.v2.dialogs

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.api.action.ActionListener
import com.alsabex.api.model.common.Action
import com.alsabex.api.model.settings.PlanSettingAddon
import com.alsabex.localization.localize
import com.alsabex.selfcare.dashboard.telco.viewmodel.DashBoardApiViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The sheet of a "settings_popup" action: shows the setting's popup texts (title, subtitle, price,
 * description, footer) and a button that runs the setting's product action through the host
 * activity, with the bundle the action came with.
 */
class SettingPopupBottomSheetDialog(
    val activity: AppCompatActivity,
    val model: PlanSettingAddon,
    val viewModel: DashBoardApiViewModel,
    val bundle: Bundle?
) : BottomSheetDialog(activity) {

    init {
        // 16dp in pixels; at density 2.625 this gives 42.
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        // popupTitle falls back to title. Null or blank texts are dropped, so the !! below only
        // sees non-blank strings.
        listOf(model.popupTitle ?: model.title, model.popupSubtitle, model.price, model.popupDescription, model.popupFooter)
            .filterNot { it.isNullOrBlank() }
            .forEach { text -> content.addView(TextView(activity).apply { this.text = text!!.localize() }) }
        val button = Button(activity).apply {
            text = model.popupButton?.title?.localize().orEmpty()
            // Without a product action there is nothing to run, so the button is hidden.
            visibility = if (model.productAction.isNullOrBlank()) View.GONE else View.VISIBLE
            setOnClickListener {
                (activity as? ActionListener)?.dispatch(Action(model.productAction), bundle)
                dismiss()
            }
        }
        content.addView(button)
        setContentView(content)
    }
}
