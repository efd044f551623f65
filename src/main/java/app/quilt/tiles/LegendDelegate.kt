/*
 * Binds a ColorTitleComponent to a coloured card with a localized title. When the item has no
 * data, the card and text are left unchanged.
 */
package app.quilt.tiles

import android.view.View
import app.binding.ConstraintCardTextBinding
import app.cards.ColorTitleComponent
import androidx.core.graphics.toColorInt
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class LegendDelegate(val imageLoader: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any) = item is ColorTitleComponent

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        item as ColorTitleComponent
        holder as BindingHolder<ConstraintCardTextBinding>
        val data = item.data
        holder.binding.apply {
            // toColorInt() accepts forms like "#RRGGBB" or "#AARRGGBB". It throws
            // IllegalArgumentException on a string it can't parse, which is not caught here.
            data?.run {
                // The colour string is converted by toColorInt(), and its result is passed straight to
                // the card background.
                card.setCardBackgroundColor(color.toColorInt())
                textView.text = title.localize()
            }
        }
    }

    override fun inflateBinding(view: View) = ConstraintCardTextBinding.bind(view)

    override fun getLayoutId(): Int = R.layout.quilt_comp_legend
}
