/*
 * Renders a configurable section as a two-column grid inside a card. Binding shows or hides the
 * header title, makes the card background transparent when the section's configuration asks for
 * it, and then gives the components to a newly created adapter laid out in two columns.
 * inflateBinding checks for the card, recycler and title views in that order and builds the
 * binding that onBindViewHolder later casts back, so both must agree on the binding type.
 */
package quilt.widget

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alsabex.quilt.adapter.quiltAdapter
import app.ui.adapter.MultiTypeAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintCardRecyclerBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import addon.sections.ConfigSection
import com.alsabex.localization.localize
import com.google.android.material.card.MaterialCardView
import pk.com.onic.R
import viewmodel.QuiltViewModel2
import androidx.viewbinding.ViewBindings

class GridMaxTwoDelegate(
    private val callback: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun isForViewType(item: Any): Boolean {
        return item is ConfigSection
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Any, position: Int) {
        val vh = holder as BaseViewHolder.BindingHolder<*>
        val obj = item as ConfigSection
        val binding = vh.binding as ConstraintCardRecyclerBinding
        binding.textView.visibility =
            if (obj.header != null && obj.header!!.title != null) {
                binding.textView.text = obj.header!!.title!!.localize()
                View.VISIBLE
            } else {
                View.GONE
            }
        // All three conditions must hold: configurations present, flag present and flag true. A
        // null configuration or a null or false flag leaves the card background untouched by this
        // bind; only the transparent case is applied here.
        if (obj.configurations != null &&
            obj.configurations!!.backgroundDisabled != null &&
            obj.configurations!!.backgroundDisabled!!
        ) {
            binding.card.setCardBackgroundColor(Color.TRANSPARENT)
        }
        val adapter = MultiTypeAdapter.quiltAdapter(callback)
        val recyclerView = binding.recycler
        // The column count is fixed at two whatever the component count; for example, five
        // components fill three rows, the last one holding a single item.
        val gridLayoutManager = GridLayoutManager(
            recyclerView.context,
            2
        )
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        // Null components become an empty list, so the new adapter is always given a list,
        // possibly empty.
        adapter.updateData(obj.components.orEmpty())
    }

    override fun getLayoutId() = R.layout.quilt_wgt_grid_max_two

    override fun inflateBinding(itemView: View): ViewBinding {
        val resourceName: String
        val card = ViewBindings.findChildViewById(itemView, R.id.card) as MaterialCardView?
        if (card != null) {
            val recycler = ViewBindings.findChildViewById(itemView, R.id.recycler) as RecyclerView?
            if (recycler != null) {
                val title = ViewBindings.findChildViewById(itemView, R.id.title) as TextView?
                if (title != null) {
                    return ConstraintCardRecyclerBinding(
                        itemView as ConstraintLayout,
                        card,
                        recycler,
                        title
                    )
                }
                resourceName = itemView.getResources().getResourceName(R.id.title)
            } else {
                resourceName = itemView.getResources().getResourceName(R.id.recycler)
            }
        } else {
            resourceName = itemView.getResources().getResourceName(R.id.card)
        }
        // Reached only when a lookup failed; the message names the first missing view in card,
        // recycler, title order.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
