/*
 * Delegate adapter for PlanTileInfo items. It binds the title and subtitle, loads the image
 * through the view model's theme loader, and shows an action button only when the data carries
 * one. The button's click listener is an ActionClickListener2 built from this adapter, the button
 * data and 1.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.binding.PlanTileInfoBinding
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.PlanTileInfo
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class PlanTileInfoAdapter(val requestManager: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean {
        return item is PlanTileInfo
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BindingHolder<PlanTileInfoBinding>
        item as PlanTileInfo
        val binding = holder.binding
        // Null data skips everything below, including the button reset.
        item.data?.let { data ->
            binding.title.text = data.title.localize()
            binding.description.text = data.subtitle.localize()

            requestManager.theme.load(data.imageUrl)
                .into(binding.ivImage)
            // The button is hidden first so that a holder recycled from an item with a button
            // stops showing it; the branch below turns it back on.
            binding.btnAction.isVisible = false
            data.button?.let { button ->
                binding.btnAction.apply {
                    // A null button title leaves the button visible but with no text.
                    text = button.title?.let { it.localize() }
                    isVisible = true
                    setOnClickListener(
                        ActionClickListener2(
                            this@PlanTileInfoAdapter, button, 1
                        )
                    )
                }
            }

        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return PlanTileInfoBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_comp_plan_tile_info
    }
}
