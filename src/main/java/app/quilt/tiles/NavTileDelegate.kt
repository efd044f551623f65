/*
 * Binds a SIM navigation card into a two-image tile, filling its description, SIM icon and
 * navigation icon. Taps go through ClickRouter route 2, which passes the card's action to the view
 * model's handleAction.
 */
package app.quilt.tiles

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.CardTwoImagesTextBinding
import app.cards.SimNavCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class NavTileDelegate(val eventHandler: QuiltViewModel2) : ViewBindingDelegateAdapter() {
  override fun matchesItem(item: Any): Boolean = item is SimNavCard

  override fun bindViewHolder(
    viewHolder: BaseViewHolder,
    item: Any,
    position: Int
  ) {
    (viewHolder as BaseViewHolder.BindingHolder<*>).run {
      // A null data gives null text and passes null to both image loads.
      val data = (item as SimNavCard).data
      (binding as CardTwoImagesTextBinding).apply {
        textView.text = data?.description?.let { it.localize() }
        eventHandler.theme.load(data?.simIcon).into(secondImage)
        // A failed navigation icon load falls back to the right-arrow drawable, while the SIM icon
        // has no fallback.
        eventHandler.theme.load(data?.navIcon).error(R.drawable.ic_arrow_right_24dp).into(imageView)
        root.setOnClickListener(ClickRouter(this@NavTileDelegate, item, 2))
      }
    }
  }

  override fun inflateBinding(view: View): ViewBinding = CardTwoImagesTextBinding.bind(view)

  override fun getLayoutId(): Int = R.layout.quilt_comp_tile_elevated_nav_right
}
