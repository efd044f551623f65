/*
 * Binds a ToggleLogoComponent into a tile with a logo, title, subtitle, warning and a switch. The
 * switch runs in one of two modes: with a localDataKey its state is read from container.history
 * and changes go to a ToggleCheckListener; without one its state mirrors data.enabled and touches
 * go to an ItemTouchListener3. Each mode clears the other mode's listener, so a recycled switch
 * never keeps the wrong one.
 */
package app.quilt.tiles

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ToggleTileBinding2
import androidx.viewbinding.ViewBinding
import app.cards.ToggleLogoComponent
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class ToggleTileDelegate2(
    val container: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_tile_toggle_right_left_icon

    override fun matchesItem(item: Any): Boolean {
        return item is ToggleLogoComponent
    }

    override fun bindViewHolder(holder: BaseViewHolder, item: Any, position: Int) {
        val holder1 = holder as BaseViewHolder.BindingHolder<ToggleTileBinding2>

        val item1 = item as ToggleLogoComponent
        item1.data?.let { data ->
            holder1.binding.apply {
                data.logo.let {
                    // The logo is loaded through container.theme with ic_add_blue as placeholder;
                    // a null or empty logo hides the image.
                    if (!it.isNullOrEmpty()) {
                        ivLogo.visibility = View.VISIBLE
                        container.theme.load(it)
                            .placeholder(R.drawable.ic_add_blue)
                            .into(ivLogo)
                    } else {
                        ivLogo.visibility = View.GONE
                    }
                }
                tvTitle.visibility = if (!data.title.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // A null title sets null text, and the view is hidden whenever the title is null
                // or empty.
                tvTitle.text = data.title?.localize()
                tvSubtitle.visibility = if (!data.desc.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvSubtitle.text = data.desc?.localize()

                // A warning forces the unselected track color whatever enabled is: a warning with
                // enabled true gives switch_unselected, while no warning with enabled true gives
                // switch_selected.
                val switchTrackColor = if (!data.warning.isNullOrBlank()) {
                    // Inside this branch the warning is already known non-blank, so this is always
                    // VISIBLE; tvWarning is set back to GONE in the other branch.
                    tvWarning.visibility =
                        if (!data.warning.isNullOrBlank()) View.VISIBLE else View.GONE
                    tvWarning.text = data.warning!!.localize()
                    ContextCompat.getColor(tvWarning.context, R.color.switch_unselected)
                } else {
                    tvWarning.visibility = View.GONE
                    if (!data.enabled) {
                        ContextCompat.getColor(tvWarning.context, R.color.switch_unselected)
                    } else {
                        ContextCompat.getColor(tvWarning.context, R.color.switch_selected)
                    }
                }

                swToggle.trackTintList = ColorStateList.valueOf(switchTrackColor)

                swToggle.apply {
                    // isEnabled comes from toggleEnabled, separate from enabled, which drives the
                    // track color and, without a key, the checked state.
                    isEnabled = data.toggleEnabled
                    val localDataKey = data.localDataKey
                    val checked = if (localDataKey != null) {
                        setOnTouchListener(null)
                        setOnCheckedChangeListener(ToggleCheckListener(this@ToggleTileDelegate2, localDataKey))
                        // false is the default passed for a key with no stored value.
                        container.history.getBoolean(localDataKey, false)
                    } else {
                        setOnCheckedChangeListener(null)
                        setOnTouchListener(ItemTouchListener3(this@ToggleTileDelegate2, item1))
                        data.enabled
                    }
                    // Set after the listener is in place; a CompoundButton notifies its
                    // checked-change listener when this changes the value, so in the key mode a
                    // bind that flips the state reaches ToggleCheckListener.
                    isChecked = checked
                }
            }
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return ToggleTileBinding2.bind(view)
    }
}
