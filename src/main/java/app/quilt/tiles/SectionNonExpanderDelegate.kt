/*
 * Binds a title-action card into a linear material card. The title is localized into the text
 * view, and a ClickHandlerListener created with route 1 is set on the container rather than on the
 * root.
 */
package app.quilt.tiles

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.MaterialCardLinearBinding
import app.cards.TitleActionCard2
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class SectionNonExpanderDelegate (
  val eventHandler: QuiltViewModel2,
) : ViewBindingDelegateAdapter() {



  override fun matchesItem(item: Any): Boolean {
    return item is TitleActionCard2
  }

  override fun bindViewHolder(viewHolder: BaseViewHolder, item: Any, position: Int) {

    (viewHolder as BaseViewHolder.BindingHolder<*>).run {
      item as TitleActionCard2
      binding.run {
        this as MaterialCardLinearBinding
          // A null title sets null text, clearing any text left from a recycled view.
          text.text= item.title?.let { it.localize() }
        container.setOnClickListener(ClickHandlerListener(this@SectionNonExpanderDelegate, item, 1))
      }
    }
  }



  @Override
  override  fun inflateBinding(view: View): ViewBinding {
    return MaterialCardLinearBinding.bind(view)
  }

  override fun getLayoutId(): Int =
    R.layout.quilt_comp_section_non_expander
}
