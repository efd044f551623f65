/*
 * Binds an action card into an image-and-texts tile. The card's action decides whether the root is
 * clickable, its title and description fill the two text views, and its logo is loaded through the
 * view model's theme loader with a fixed placeholder.
 */
package app.quilt.tiles

import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.binding.CardImageTextsBinding
import app.cards.ActionCardComponent
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class LastAddonShopTileDelegate(
  val eventHandler: QuiltViewModel2,
) : ViewBindingDelegateAdapter() {
  override fun matchesItem(item: Any): Boolean {
    return item is ActionCardComponent
  }

  override fun bindViewHolder(viewHolder: BaseViewHolder, item: Any, position: Int) {
    (viewHolder as BaseViewHolder.BindingHolder<*>).run {
      item as ActionCardComponent
      // The click listener is set when an action exists and cleared otherwise, so a recycled
      // view does not keep a listener from an earlier item.
      (binding as CardImageTextsBinding).root.setOnClickListener(
        item.action?.let { ActionClickListener3(this@LastAddonShopTileDelegate, it, 0) }
      )

      // When data is null, the text and image views keep whatever a recycled view last showed.
      item.data?.let {
        (binding as CardImageTextsBinding).run {
          // The title goes into secondText and the description into firstText. Each view is hidden
          // for a null or empty string, and in that case its text is set to null.
          it.title.let { title ->
            secondText.isVisible = !title.isNullOrEmpty()
            secondText.text = title?.let { it.localize() }
          }
          it.description.let { description ->
            firstText.isVisible = !description.isNullOrEmpty()
            firstText.text = description?.let { it.localize() }
          }
          it.logoImage.let { logo ->
            imageView.isVisible = !logo.isNullOrEmpty()
            // The load is started even when imageView has just been hidden for an empty logo.
            eventHandler.theme
              .load(logo)
              .placeholder(R.drawable.ic_last_tile_icon)
              .into(imageView)
          }
        }
      }
    }
  }

  @Override
  override fun inflateBinding(view: View): ViewBinding {
    return CardImageTextsBinding.bind(view)
  }

  override fun getLayoutId(): Int =
    R.layout.quilt_comp_last_addon_shop_tile
}
