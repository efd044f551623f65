/*
 * Delegate adapter for TitleSubtitleCard2 items that fills three text views. Whenever data is
 * present, thirdText gets the localized title. secondText shows the subtitle and firstText shows
 * the description only when each one exists, and each view is hidden when its field is missing.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.LinearTextsBinding
import app.cards.TitleSubtitleCard2
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class PlanHeaderAdapter(val requestManager: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean {
        return item is TitleSubtitleCard2
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BindingHolder<LinearTextsBinding>
        item as TitleSubtitleCard2
        // Null data skips the whole bind, so all three views keep their earlier text and
        // visibility.
        item.data?.let { data ->
            holder.binding.thirdText.text = data.title.localize()
            holder.binding.secondText.apply {
                // Setting both text and visibility in each branch means a recycled holder never
                // shows a stale subtitle; a null subtitle gives GONE, which also removes the
                // view's space.
                data.subtitle?.let { subtitle ->
                    text = subtitle.localize()
                    visibility = View.VISIBLE
                } ?: kotlin.run { visibility = View.GONE }
            }

            holder.binding.firstText.apply {
                // Same pattern as the subtitle: a present description is shown, and a null one
                // hides firstText.
                data.description?.let { description ->
                    text = description.localize()
                    visibility = View.VISIBLE
                } ?: kotlin.run { visibility = View.GONE }
            }
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return LinearTextsBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_comp_plan_header
    }
}
