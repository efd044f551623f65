/*
 * Delegate adapter for ElevatedImageComponent items. It writes the localized title into a text
 * view and loads the image URL into the image view through the view model's theme loader.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.FrameImageTextBinding
import app.cards.ElevatedImageComponent
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class ElevatedCardImageAdapter(val requestManager: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean {
        return item is ElevatedImageComponent
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
    ) {
        holder as BindingHolder<FrameImageTextBinding>
        item as ElevatedImageComponent
        val title = item.data?.title
        holder.binding.textView.apply {
            visibility = View.VISIBLE
            // A null title sets the text to null, which clears text left by an earlier bind; the
            // view stays visible either way.
            setText(title?.let { it.localize() })
        }

        // The load call runs even when data or imageUrl is null, so the image view is reloaded on
        // every bind.
        requestManager.theme.load(item.data?.imageUrl)
            .into(holder.binding.imageView)
    }

    override fun inflateBinding(view: View): ViewBinding {
        return FrameImageTextBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_comp_elevated_card_image
    }
}
