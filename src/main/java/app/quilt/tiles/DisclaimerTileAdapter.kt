/*
 * Delegate adapter that renders a TitleOnlyComponent's localized title into the one text view of
 * the disclaimer tile layout. matchesItem accepts the item type, getLayoutId and inflateBinding
 * produce the LinearTextBinding2 view, and onBindViewHolder fills it.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.LinearTextBinding2
import app.cards.TitleOnlyComponent
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class DisclaimerTileAdapter(val requestManager: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {
    override fun matchesItem(item: Any): Boolean {
        return item is TitleOnlyComponent
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
    ) {
        // These casts hold only for items that matchesItem accepted; any other holder or item type
        // throws ClassCastException.
        holder as BindingHolder<LinearTextBinding2>
        item as TitleOnlyComponent
        // When data or title is null the text view is left as it was, text and visibility
        // included.
        item.data?.let { data ->
            data.title?.let { title ->
                holder.binding.textView.apply {
                    visibility = View.VISIBLE
                    text = title.localize()
                }
            }
        }

    }

    override fun inflateBinding(view: View): ViewBinding {
        return LinearTextBinding2.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_quilt_component_disclaimer_tile_text
    }
}
