/*
 * Renders ToggleWarningComponent items as a tile with a title, an optional description and
 * warning, and a switch. The switch has two modes: with a localDataKey its state lives in the view
 * model's history store and is saved on each change; otherwise it shows the server's toggleEnabled
 * and a finished tap sends the item's action to handleAction.
 */
package app.quilt.tiles

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.alsabex.localization.localize
import app.cards.ToggleWarningComponent
import app.binding.ToggleTileBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import app.ui.adapter.BaseViewHolder.BindingHolder
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class ToggleTileDelegate(val requestManager: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean = item is ToggleWarningComponent

    override fun bindItem(
        holder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        item as ToggleWarningComponent
        holder as BindingHolder<*>
        with(holder.binding as ToggleTileBinding) {
            item.data?.let {
                tvTitle.text = it.title.localize()
                tvSubtitle.text = it.desc?.localize()
                tvSubtitle.isVisible = !it.desc.isNullOrBlank()
                tvWarning.text = it.warning?.localize()
                tvWarning.isVisible = !it.warning.isNullOrBlank()

                with(swToggle) {
                    isEnabled = it.enabled
                    // A locally stored key drives the switch; otherwise the server value is shown
                    isChecked = if (it.localDataKey != null) {
                        val key = it.localDataKey
                        // Both listeners are reset on every bind because the holder may have been
                        // set up in the other mode; a leftover touch listener would keep firing
                        // the old item's action.
                        setOnTouchListener(null)
                        // The listener is attached before isChecked is assigned, so setting the
                        // stored value can call it and write that same value back under the key; a
                        // missing key reads as false.
                        setOnCheckedChangeListener { _, isChecked ->
                            requestManager.history.putBoolean(key, isChecked)
                        }
                        requestManager.history.getBoolean(key, false)
                    } else {
                        // Cleared before isChecked is assigned, so the previous item's listener
                        // does not write this item's server value into the old key.
                        setOnCheckedChangeListener(null)
                        setOnTouchListener { view, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                item.action?.let { action -> requestManager.handleAction(action) }
                            }
                            // Returning true for ACTION_DOWN claims the gesture, so the later
                            // ACTION_UP reaches this listener and dispatches the action.
                            return@setOnTouchListener event.action == MotionEvent.ACTION_DOWN
                        }
                        it.toggleEnabled
                    }
                }
            }
        }
    }

    override fun bindingInflater(view: View): ViewBinding = ToggleTileBinding.bind(view)

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_tile_toggle_right
}
