/*
 * Binds an expandable card into a titled card with a caret. It shows the expanded or collapsed
 * title and turns the caret to 180 degrees when expanded or back to 0 when collapsed. The flag
 * lives in the single expandState field on the delegate, not on each item, so every row bound by
 * one instance shares it. Each bind reports the flag to the optional selection listener and sets a
 * click listener on the inner card.
 */
package app.quilt.tiles

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.MaterialCardImageBinding
import app.cards.ExpandableCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import quilt.widget.SelectionListener
import viewmodel.QuiltViewModel2

class SectionExpanderDelegate (
  val eventHandler: QuiltViewModel2,
  val expandListener: SelectionListener?,
) : ViewBindingDelegateAdapter() {



  override fun matchesItem(item: Any): Boolean {
    return item is ExpandableCard
  }

  override fun bindViewHolder(viewHolder: BaseViewHolder, item: Any, position: Int) {

    (viewHolder as BaseViewHolder.BindingHolder<*>).run {
      item as ExpandableCard
      // Bind only ever moves the state to expanded. A card whose data says collapsed, or that has
      // no data, leaves the current value in place.
      item.data?.let { if (it.isExpanded) expandState = ExpandState.ExpandedState  }
      binding.run {
        this as MaterialCardImageBinding
        updateExpanded(text,image,item)
        expandListener?.onVisibilityChanged((expandState is ExpandState.ExpandedState), true)
        innerCard.setOnClickListener(HelpItemClickListener(this@SectionExpanderDelegate, viewHolder, item, 0))
      }
    }
  }


  fun updateExpanded(text : TextView, caret : View,item: ExpandableCard)
  {
      // Both branches start a 200 ms eased rotation to an absolute angle, so a caret already at
      // that angle does not move.
      if (expandState is ExpandState.ExpandedState) {
        text.text = item.data?.expandedTitle?.let { it.localize() }

        with(caret.animate()) {
          duration = 200
          interpolator = AccelerateDecelerateInterpolator()
          rotation(180f)
        }.start()
      } else {
        text.text = item?.data?.collapsedTitle?.let { it.localize() }
        with(caret.animate()) {
          duration = 200
          interpolator = AccelerateDecelerateInterpolator()
          rotation(0f)
        }.start()
      }
  }

  sealed class ExpandState {
    object CollapsedState : ExpandState()
    object ExpandedState : ExpandState()
  }

  var expandState : ExpandState  = ExpandState.CollapsedState


  @Override
  override  fun inflateBinding(view: View): ViewBinding {
    return MaterialCardImageBinding.bind(view)
  }

  override fun getLayoutId(): Int =
    R.layout.quilt_comp_section_expander
}
