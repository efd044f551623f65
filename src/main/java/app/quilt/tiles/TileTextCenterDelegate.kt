/*
 * Binds a LinkCard as two centered lines of text: a localized title and a description in which the
 * hyperlink text is coloured. A click on the layout runs the card's action through
 * imageLoader.handleAction.
 */
package app.quilt.tiles

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import app.binding.LinearPairTextBinding
import app.cards.LinkCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2
import timber.log.Timber

class TileTextCenterDelegate(
    val imageLoader: QuiltViewModel2
) : ViewBindingDelegateAdapter() {
    override fun getLayoutId() = R.layout.quilt_component_tile_text_center

    override fun matchesItem(item: Any) = item is LinkCard

    override fun inflateBinding(view: View) = LinearPairTextBinding.bind(view)

    override fun bind(holder: BaseViewHolder, item: Any, position: Int) {
        val tileItem = item as LinkCard

        with(holder.binding as LinearPairTextBinding) {
            tileItem.data?.title?.let {
                // Visibility is based on the raw title, so an empty title hides the view before
                // the text is set.
                secondText.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                secondText.text = it.localize()
            }
            tileItem.data?.description?.let {
                val spannableStr = SpannableStringBuilder(it)
                tileItem.data?.hyperlink?.let {
                    val hyperlinkColor = linearLayout.resources.getColor(R.color.colorPrimary)
                    // indexOf finds only the first match. For example, the description "Read terms
                    // here" with the hyperlink "terms" gives index 5, so characters 5 to 9 are
                    // coloured.
                    val hyperlinkTextIndex = spannableStr.indexOf(it)
                    if (hyperlinkTextIndex != -1) {
                        // INCLUSIVE_EXCLUSIVE means text inserted at the start of the span takes
                        // the colour, and text inserted at its end does not.
                        spannableStr.setSpan(
                            ForegroundColorSpan(hyperlinkColor),
                            hyperlinkTextIndex,
                            hyperlinkTextIndex + it.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        // When no match is found, the description is still shown, only without
                        // colour.
                        Timber.tag("TileTextCenterCA").d("hyperlink text does not exist in description text")
                    }
                }
                // Here `it` is the description again, since the hyperlink lambda has ended.
                firstText.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                firstText.text = spannableStr
            }
            // The listener is reset on each bind and set again only when the card has an action.
            linearLayout.setOnClickListener(null)
            tileItem.action?.let { action ->
                linearLayout.setOnClickListener { imageLoader.handleAction(action) }
            }
        }

    }
}
