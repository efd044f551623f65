/*
 * Delegate adapter for GroupAddonShopTile items. It binds the title, an optional subtitle, an icon
 * and a navigate row, and sets a click listener built from this adapter and the item. Both images
 * load through the view model's theme loader with centerInside. The navigate text and navigate
 * icon are shown together, and only when navigateText is present.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.binding.GroupAddonShopTileBinding
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.GroupAddonShopTile
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class GroupAddonShopTileAdapter(val requestManager: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean = item is GroupAddonShopTile

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
    ) {
        holder as BindingHolder<GroupAddonShopTileBinding>
        item as GroupAddonShopTile
        // Without data the bind returns here, so texts, images and the click listener from an
        // earlier bind stay on the holder.
        val data = item.data ?: return
        val binding = holder.binding

        // The listener is replaced on every bind, so a click always refers to the item bound last.
        binding.root.setOnClickListener(GroupAddonShopTileClickListener(this, item))

        binding.tvTitle.text = data.title.localize()
        // A null subtitle sets the detail text to null, clearing it.
        binding.tvDetail.text = data.subtitle?.localize()
        requestManager.theme.load(data.image).centerInside().into(binding.ivIcon)
        // The navigate icon is loaded even when the branch below hides it.
        requestManager.theme.load(data.navigateIcon).centerInside().into(binding.ivNavigateIcon)
        data.navigateText?.let { navigateText ->
            binding.tvNavigate.text = navigateText.localize()
            binding.tvNavigate.isVisible = true
            binding.ivNavigateIcon.isVisible = true
        } ?: run {
            // The branch above sets these back to visible when a recycled holder is rebound
            // with navigate text.
            binding.tvNavigate.isVisible = false
            binding.ivNavigateIcon.isVisible = false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_comp_group_addon_shop_tile
    }

    override fun inflateBinding(view: View): ViewBinding {
        return GroupAddonShopTileBinding.bind(view)
    }
}
