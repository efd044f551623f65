/*
 * Binds a subtitle tile into a two-text frame, putting the localized title in secondText and the
 * localized description in firstText.
 */
package app.quilt.tiles

import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.binding.FrameTextsBinding
import app.cards.SubtitleTile
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class TileTextDelegate2(
    val eventHandler: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean {
        return item is SubtitleTile
    }

    override fun bindViewHolder(viewHolder: BaseViewHolder, item: Any, position: Int) {

        (viewHolder as BaseViewHolder.BindingHolder<*>).run {
            item as SubtitleTile
            binding.run {
                this as FrameTextsBinding
                // A non-null title always makes secondText visible, even when it is empty. A null
                // title changes neither text nor visibility, so a recycled view keeps its old
                // title.
                item.data?.title?.let {
                    secondText.isVisible = true
                    secondText.text = it.localize()
                }
                item.data?.description?.let {
                    // A non-null description is hidden only when empty, and its text is set either
                    // way.
                    firstText.isVisible = it.isNotEmpty()
                    firstText.text = it.localize()
                }
            }
        }
    }

    @Override
    override fun inflateBinding(view: View): ViewBinding {
        return FrameTextsBinding.bind(view)
    }

    override fun getLayoutId(): Int =
        R.layout.quilt_component_tile_elevated_card_text
}
