/*
 * Shows a ToggleHelpComponent as a row with a description, an optional help text and a switch.
 * bind derives one interactable flag from data.toggle.isInteractable and uses it to enable both
 * the description and the switch, while the switch's checked state comes from toggle.enabled. Each
 * text view is hidden when its source text is null. bindQuiltCompTileToggleRightHelp checks the
 * barrier, spacer, switch and both texts in order before building the
 * ConstraintSwitchCompatBinding.
 */
package app.quilt.tiles

import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.ConstraintSwitchCompatBinding
import app.cards.ToggleHelpComponent
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2 as QuiltViewModel
import androidx.viewbinding.ViewBindings

class ToggleDelegate(@JvmField val host: QuiltViewModel) : ViewBindingDelegateAdapter() {
    override fun matchesItem(item: Any): Boolean {
        return item is ToggleHelpComponent
    }

    override fun bind(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BaseViewHolder.BindingHolder<*>
        with(holder.binding as ConstraintSwitchCompatBinding) {
            val data = (item as ToggleHelpComponent).data
            // A null anywhere along the path, whether data, toggle or the flag itself, counts as
            // not interactable, so the row is disabled unless the flag is explicitly true.
            val interactable = data?.toggle?.isInteractable == true

            firstText.text = data?.desc?.localize()
            firstText.isVisible = data?.desc != null
            firstText.isEnabled = interactable

            secondText.text = data?.help?.helpText?.localize()
            secondText.isVisible = data?.help?.helpText != null
            // The help text's listener is attached even when the text is hidden; a GONE view
            // receives no taps.
            secondText.setOnClickListener(ActionClickListener4(this@ToggleDelegate, item, 3))

            // Null data or a null toggle shows the switch as unchecked.
            switchView.isChecked = data?.toggle?.enabled == true
            // No checked-change listener is set in this delegate, so assigning isChecked just
            // above fires no callback from here; user input goes through this touch listener,
            // which holds the delegate and the item.
            switchView.setOnTouchListener(ItemTouchActionListener(this@ToggleDelegate, item))
            switchView.isEnabled = interactable
        }
    }

    override fun inflateBinding(view: View) = view.bindQuiltCompTileToggleRightHelp()

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_tile_toggle_right_help
}

/**
 * missingId follows the lookup order barrier1, sp1, swToggle, tvSubtitle, tvTitle, so the
 * exception names the first one that is absent. The barrier and spacer are required even though
 * bind never uses them.
 */
fun View.bindQuiltCompTileToggleRightHelp(): ConstraintSwitchCompatBinding {
    val view = this
    var missingId = R.id.barrier1
    val barrier: Barrier? = ViewBindings.findChildViewById(view, R.id.barrier1)
    if (barrier != null) {
        missingId = R.id.sp1
        val sp: Space? = ViewBindings.findChildViewById(view, R.id.sp1)
        if (sp != null) {
            missingId = R.id.swToggle
            val switchView: SwitchCompat? = ViewBindings.findChildViewById(view, R.id.swToggle)
            if (switchView != null) {
                missingId = R.id.tvSubtitle
                val secondText: TextView? = ViewBindings.findChildViewById(view, R.id.tvSubtitle)
                if (secondText != null) {
                    missingId = R.id.tvTitle
                    val firstText: TextView? = ViewBindings.findChildViewById(view, R.id.tvTitle)
                    if (firstText != null) {
                        return ConstraintSwitchCompatBinding(
                            view as ConstraintLayout,
                            barrier,
                            sp,
                            switchView,
                            firstText,
                            secondText
                        )
                    }
                }
            }
        }
    }
    // Reports the first required child view that could not be found.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
