/*
 * Binds a SelectableCard into a row with a title, an optional description and a radio button that
 * mirrors the card's selected flag, and puts a BillsClickListener on the whole row. createBinding
 * looks up the radio, subtitle and title children in that order and names the first missing one in
 * its error.
 */
package app.quilt.tiles

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintRadioTextsBinding
import app.cards.SelectableCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import com.google.android.material.radiobutton.MaterialRadioButton
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class RadioRightTileDelegate(val requestManager: QuiltViewModel2):
        ViewBindingDelegateAdapter() {

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_tile_radio_right

    override fun matchesItem(item: Any): Boolean {
        return item is SelectableCard
    }


    override fun bind(
        holder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        holder as BaseViewHolder.BindingHolder<ConstraintRadioTextsBinding>
        item as SelectableCard
        holder.binding.apply {
            // The texts and the radio are set only when data is present.
            item.data?.let { data ->
                textView2.text = data.title.localize()
                textView.text = data.description?.localize()
                // The description view is hidden only when description is null; an empty string
                // still shows the view, with no text in it.
                textView.isVisible = data.description != null
                // The checked state is copied from data.selected on each bind that has data.
                addressRadio.isChecked = data.selected
            }
        }

        // The listener is set on the root even when data is null, and it replaces any listener
        // that an earlier bind set.
        holder.binding.root.setOnClickListener(BillsClickListener(this, item, 2))

    }

    override fun createBinding(view: View): ViewBinding {
        // The id being looked up when a required child is missing names it in the error
        var missingId = R.id.radioButton
        val radio = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.radioButton)
        if (radio != null) {
            missingId = R.id.tvSubtitle
            val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubtitle)
            if (subtitle != null) {
                missingId = R.id.tvTitle
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                if (title != null) {
                    // Reached only when all three children are found; the cast throws if the
                    // layout's root is not a ConstraintLayout.
                    return ConstraintRadioTextsBinding(view as ConstraintLayout, radio, subtitle, title)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
