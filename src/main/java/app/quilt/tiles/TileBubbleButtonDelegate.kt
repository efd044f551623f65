/*
 * Binds a ToggleCard as a rounded text bubble whose look follows its selected state. On each bind
 * the click listener is reset, and then the title, the selected flag, the text colour and the
 * background are all set from the card's data. Clicks go to imageLoader.handleAction with the
 * card's action.
 */
package app.quilt.tiles

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintTextBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import app.cards.ToggleCard
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class TileBubbleButtonDelegate(
    val imageLoader: QuiltViewModel2,
    recycler: RecyclerView
) : ViewBindingDelegateAdapter() {
    override fun getLayoutId() = R.layout.quilt_comp_tile_bubble_button

    override fun matchesItem(item: Any) = item is ToggleCard

    override fun inflateBinding(view: View) = ConstraintTextBinding.bind(view)

    override fun bind(holder: BaseViewHolder, item: Any, position: Int) {
        val buttonItem = item as ToggleCard
        with(holder.binding as ConstraintTextBinding) {
            // Any earlier click listener is cleared first; a new one is attached only when an
            // action exists.
            root.setOnClickListener(null)
            buttonItem.action?.let { action ->
                root.setOnClickListener { imageLoader.handleAction(action) }
            }

            buttonItem.data?.let {
                text.text = it.title.localize()
                // The view's selected flag is set as well as its colours, so anything on the view
                // that depends on state also sees the selection.
                text.isSelected = it.isSelected

                // Both branches set the text colour and the background together, so a recycled
                // view never mixes the two styles. Selected gives white text on the stroked
                // drawable; unselected gives title_black text on the plain rounded drawable.
                if (it.isSelected) {
                    text.setTextColor(ContextCompat.getColor(text.context, R.color.circlesWhite))
                    // A null theme is passed, so the drawable is resolved without a theme.
                    text.background = ResourcesCompat
                        .getDrawable(
                            text.resources,
                            R.drawable.drawable_rounded_corners_16_stroke,
                            null
                        )
                } else {
                    text.setTextColor(ContextCompat.getColor(text.context, R.color.title_black))
                    text.background = ResourcesCompat
                        .getDrawable(
                            text.resources,
                            R.drawable.drawable_rounded_corners_16,
                            null
                        )
                }
            }
        }
    }
}
