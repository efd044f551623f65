/*
 * Binds a TitleSubtitleCard: when the title or subtitle is present, its view is made visible and
 * given localized text.
 */
package app.quilt.tiles

import android.view.View
import app.binding.TitleSubtitleBinding
import app.cards.TitleSubtitleCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class TileTextDelegate(
    val imageLoader: QuiltViewModel2
) : ViewBindingDelegateAdapter() {
    override fun getLayoutId() = R.layout.layout_quilt_component_tile_text

    override fun matchesItem(item: Any) = item is TitleSubtitleCard

    override fun inflateBinding(view: View) = TitleSubtitleBinding.bind(view)

    override fun bind(holder: BaseViewHolder, item: Any, position: Int) {
        val tileItem = item as TitleSubtitleCard

        with(holder.binding as TitleSubtitleBinding) {
            // A non-null title is shown even when it is empty.
            tileItem.data?.title?.let {
                title.visibility = View.VISIBLE
                title.text = it.localize()
            }
            // Same rule as the title: any non-null subtitle is made visible.
            tileItem.data?.subtitle?.let {
                subtitle.visibility = View.VISIBLE
                subtitle.text = it.localize()
            }
        }
    }
}
