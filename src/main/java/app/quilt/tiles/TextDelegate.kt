/*
 * Binds a SubtitleCard to a title and subtitle pair. Each string is parsed as HTML through
 * HtmlText.fromHtml, then localized and shown, and both views are made visible.
 */
package app.quilt.tiles

import android.view.View
import app.binding.TitleSubtitleBinding
import app.cards.SubtitleCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import app.ui.HtmlText as HtmlTextUtils
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class TextDelegate(val imageLoader: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any) = item is SubtitleCard

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        item as SubtitleCard
        holder as BindingHolder<TitleSubtitleBinding>
        val data = item.data
        holder.binding.apply {
            // If data or title is null this gives null, which sets empty text, and the view is
            // made visible anyway.
            val title = data?.title?.let {
                HtmlTextUtils.fromHtml(it)
            }
            title.apply {
                holder.binding.title.visibility = View.VISIBLE
                holder.binding.title.text = title?.localize()
            }
            // The description takes the same steps as the title: it is parsed, localized and
            // shown, and a null leaves the subtitle empty but visible.
            val subTitle = data?.description?.let {
                HtmlTextUtils.fromHtml(it)
            }
            subTitle.apply {
                holder.binding.subtitle.visibility = View.VISIBLE
                holder.binding.subtitle.text = subTitle?.localize()
            }
        }
    }

    override fun inflateBinding(view: View) = TitleSubtitleBinding.bind(view)

    override fun getLayoutId(): Int = R.layout.layout_quilt_component_tile_text
}
