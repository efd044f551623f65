/*
 * Delegate adapter for ImageTile items. It puts the localized title in firstText and the localized
 * description in secondText, and loads an image into the image view through the view model's theme
 * loader.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintTextImageBinding
import app.cards.ImageTile
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class UserRoamingCardAdapter(val requestManager: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    /**
     * The casts in onBindViewHolder throw for any item this check rejects.
     */
    override fun matchesItem(item: Any) = item is ImageTile

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
    ) {
        holder as BindingHolder<ConstraintTextImageBinding>
        item as ImageTile
        // With null data no view is touched, so the holder keeps the content of its previous bind.
        item.data?.let { data ->
            holder.binding.secondText.text = data.description.localize()
            requestManager.theme.load(data.imageUrl)
                .into(holder.binding.image)
            holder.binding.firstText.text = data.title.localize()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_comp_user_roaming_card_default
    }

    override fun inflateBinding(view: View): ViewBinding {
        return ConstraintTextImageBinding.bind(view)
    }
}
