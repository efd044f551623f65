/*
 * Shows a TitleOnlyCard's title as disclaimer text. The layout root is itself a TextView, which
 * inflateBinding passes as both fields of TextPairBinding, so secondText in onBind is that same
 * view.
 */
package app.quilt.tiles

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.TextPairBinding
import app.cards.TitleOnlyCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R

class DisclaimerAdapter :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean {
        return item is TitleOnlyCard
    }

    override fun getLayoutId(): Int =
        R.layout.layout_quilt_component_addon_disclaimer

    override fun onBind(holder: BaseViewHolder, item: Any, position: Int) {
        val binding = (holder as BaseViewHolder.BindingHolder<TextPairBinding>).binding
        val imageCard = item as TitleOnlyCard

        val disclaimerText = binding.secondText
        with(disclaimerText) {
            // A null data or title sets the text to null, which clears text left over from a
            // recycled view.
            text = imageCard.data?.title?.localize()
        }

    }

    override fun inflateBinding(view: View): ViewBinding {
        val disclaimerText = view as TextView
        return TextPairBinding(disclaimerText, disclaimerText)
    }
}
